package com.am;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One partner outlet from the dining coordinate feed. The lists pass shops between screens as
 * Serializable extras and the map reads them as a Parcelable list, so it is both. The browse lists
 * build shops without a position (0, 0); the map reads lat and lng.
 */
public class Shop implements Serializable, Parcelable {
	private static final long serialVersionUID = 1L;

	public String name;
	public double lat;
	public double lng;
	/** The shop's id on the mobile site, used as refID for its detail page. */
	public String iuiID;

	public Shop(String name, double lat, double lng, String iuiID) {
		this.name = name;
		this.lat = lat;
		this.lng = lng;
		this.iuiID = iuiID;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeDouble(lat);
		out.writeDouble(lng);
		out.writeString(iuiID);
	}

	public static final Parcelable.Creator<Shop> CREATOR = new Parcelable.Creator<Shop>() {
		@Override
		public Shop createFromParcel(Parcel in) {
			return new Shop(in.readString(), in.readDouble(), in.readDouble(), in.readString());
		}

		@Override
		public Shop[] newArray(int size) {
			return new Shop[size];
		}
	};
}

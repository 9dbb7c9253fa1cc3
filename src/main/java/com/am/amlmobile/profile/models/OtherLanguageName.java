/*
 * Pairs a language string with a nested Name, likely a name written in another language. There are
 * no getters, so this object only carries its values through JSON and parcels.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherLanguageName implements Parcelable {

	@SerializedName("language")
	@Expose
	private String language;

	@SerializedName("name")
	@Expose
	private Name name;

	protected OtherLanguageName(Parcel in) {
		language = in.readString();
		// writeParcelable stores the nested object's class, so reading it needs a class loader
		// that can find Name. A null name round-trips as null.
		name = in.readParcelable(Name.class.getClassLoader());
	}

	public static final Creator<OtherLanguageName> CREATOR = new Creator<OtherLanguageName>() {
		@Override
		public OtherLanguageName createFromParcel(Parcel in) {
			return new OtherLanguageName(in);
		}

		@Override
		public OtherLanguageName[] newArray(int size) {
			return new OtherLanguageName[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(language);
		dest.writeParcelable(name, flags);
	}

}

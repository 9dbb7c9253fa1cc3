/*
 * Holds a person's family name, given name and title as Gson reads them from JSON. It offers only
 * getters, and it parcels the three strings in the same order the constructor reads them back.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name implements Parcelable {

	@SerializedName("familyName")
	@Expose
	private String familyName;

	@SerializedName("givenName")
	@Expose
	private String givenName;

	@SerializedName("title")
	@Expose
	private String title;

	/**
	 * Reads familyName, givenName and title in the order writeToParcel writes them.
	 */
	protected Name(Parcel in) {
		familyName = in.readString();
		givenName = in.readString();
		title = in.readString();
	}

	public static final Creator<Name> CREATOR = new Creator<Name>() {
		@Override
		public Name createFromParcel(Parcel in) {
			return new Name(in);
		}

		@Override
		public Name[] newArray(int size) {
			return new Name[size];
		}
	};

	/**
	 * @return The familyName
	 */
	public String getFamilyName() {
		return familyName;
	}

	/**
	 * @return The givenName
	 */
	public String getGivenName() {
		return givenName;
	}

	/**
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(familyName);
		dest.writeString(givenName);
		dest.writeString(title);
	}
}

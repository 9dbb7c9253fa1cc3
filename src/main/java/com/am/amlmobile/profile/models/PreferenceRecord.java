/*
 * A category plus free text from the profile's preference list. Profile.needsKrConsent scans these
 * records for the category "AM COUNTRY CONSENT" with additional text "1".
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreferenceRecord implements Parcelable {

	@SerializedName("category")
	@Expose
	private String category;

	@SerializedName("additionalText")
	@Expose
	private String additionalText;

	/**
	 * category is read first, then additionalText, matching writeToParcel.
	 */
	protected PreferenceRecord(Parcel in) {
		category = in.readString();
		additionalText = in.readString();
	}

	public static final Creator<PreferenceRecord> CREATOR = new Creator<PreferenceRecord>() {
		@Override
		public PreferenceRecord createFromParcel(Parcel in) {
			return new PreferenceRecord(in);
		}

		@Override
		public PreferenceRecord[] newArray(int size) {
			return new PreferenceRecord[size];
		}
	};

	/**
	 *
	 * @return The additionalText
     */
	public String getAdditionalText() {
		return additionalText;
	}

	public String getCategory() {

		return category;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(category);
		dest.writeString(additionalText);
	}
}

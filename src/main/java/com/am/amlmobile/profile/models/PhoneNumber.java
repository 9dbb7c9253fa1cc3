/*
 * Holds a phone number as five strings: area code, country code, an invalid-number indicator, the
 * number and its type. Only the country code, number and type have getters. The area code and the
 * indicator are carried only through JSON and the parcel.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumber implements Parcelable {

	@SerializedName("areaCode")
	@Expose
	private String areaCode;

	@SerializedName("countryCode")
	@Expose
	private String countryCode;

	@SerializedName("phoneInvalidIndicator")
	@Expose
	private String phoneInvalidIndicator;

	@SerializedName("phoneNumber")
	@Expose
	private String phoneNumber;

	@SerializedName("type")
	@Expose
	private String type;

	/**
	 * The five strings are read in the order writeToParcel writes them. Adding a field means
	 * inserting it at the same position in both methods.
	 */
	protected PhoneNumber(Parcel in) {
		areaCode = in.readString();
		countryCode = in.readString();
		phoneInvalidIndicator = in.readString();
		phoneNumber = in.readString();
		type = in.readString();
	}

	public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
		@Override
		public PhoneNumber createFromParcel(Parcel in) {
			return new PhoneNumber(in);
		}

		@Override
		public PhoneNumber[] newArray(int size) {
			return new PhoneNumber[size];
		}
	};

	public String getCountryCode() {
		return countryCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getType() {
		return type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(areaCode);
		dest.writeString(countryCode);
		dest.writeString(phoneInvalidIndicator);
		dest.writeString(phoneNumber);
		dest.writeString(type);
	}

}

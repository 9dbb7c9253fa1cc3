/*
 * Holds one email address with its invalid indicator as mapped by Gson, written to and read from a
 * Parcel as two strings in the same order.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailRecord implements Parcelable
{

	@Expose
	@SerializedName("email")
	private String email;

	/**
	 * Kept as the raw string from JSON; nothing here interprets its value.
	 */
	@Expose
	@SerializedName("invalidIndicator")
	private String invalidIndicator;

	public static final Parcelable.Creator<EmailRecord> CREATOR = new Parcelable.Creator<EmailRecord>()
	{
		@Override
		public EmailRecord createFromParcel(Parcel in)
		{
			return new EmailRecord(in);
		}

		@Override
		public EmailRecord[] newArray(int size)
		{
			return new EmailRecord[size];
		}
	};

	/**
	 * Reads email before invalidIndicator, matching writeToParcel; changing the order on one side
	 * alone would swap the two values.
	 */
	protected EmailRecord(Parcel in)
	{
		email = in.readString();
		invalidIndicator = in.readString();
	}

	public String getEmail()
	{
		return email;
	}

	public String getInvalidIndicator()
	{
		return this.invalidIndicator;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(email);
		dest.writeString(invalidIndicator);
	}
}

/*
 * Holds a member's first enrolment date, join date, tier code and available-miles balance, mapped
 * by Gson. It is parcelled in the order first enrolment date, miles, tier, join date.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRecord implements Parcelable
{

	@Expose
	@SerializedName("firstEnrolmentDate")
	private String firstEnrolmentDate;

	/**
	 * A primitive int, so a missing JSON key leaves 0 rather than null.
	 */
	@Expose
	@SerializedName("totalMilesAvailable")
	private int totalMilesAvailable;

	@Expose
	@SerializedName("tierCode")
	private String tierCode;

	@Expose
	@SerializedName("joinDate")
	private String joinDate;

	public static final Parcelable.Creator<CustomerRecord> CREATOR = new Parcelable.Creator<CustomerRecord>()
	{
		@Override
		public CustomerRecord createFromParcel(Parcel in)
		{
			return new CustomerRecord(in);
		}

		@Override
		public CustomerRecord[] newArray(int size)
		{
			return new CustomerRecord[size];
		}
	};

	/**
	 * Gson creates instances through this no-argument constructor.
	 */
	public CustomerRecord()
	{
	}

	public String getFirstEnrolmentDate()
	{
		return firstEnrolmentDate;
	}

	public String getJoinDate()
	{
		return joinDate;
	}

	public String getTierCode()
	{
		return tierCode;
	}

	/**
	 * Boxes the int into an Integer, so the result is never null; MemberProfilePageParam unboxes
	 * it into its int total.
	 */
	public Integer getTotalMilesAvailable()
	{
		return totalMilesAvailable;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(firstEnrolmentDate);
		dest.writeInt(totalMilesAvailable);
		dest.writeString(tierCode);
		dest.writeString(joinDate);
	}

	/**
	 * Reads in the same order writeToParcel writes; the int sits between strings, so a shifted
	 * read would mix it with text.
	 */
	protected CustomerRecord(Parcel in)
	{
		firstEnrolmentDate = in.readString();
		totalMilesAvailable = in.readInt();
		tierCode = in.readString();
		joinDate = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
}

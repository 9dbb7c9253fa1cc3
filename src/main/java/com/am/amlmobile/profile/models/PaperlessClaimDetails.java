/*
 * Describes a paperless claim: the package name and code, a numeric claim number, an approval
 * code, a delivery email, a nested PhoneNumber and two date strings. There are no accessors, so
 * the values only pass through Gson and parcels. claimNumber is a primitive int, so if the JSON
 * field is missing it stays 0 instead of null.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaperlessClaimDetails implements Parcelable {

	@SerializedName("packageName")
	@Expose
	private String packageName;

	@SerializedName("packageCode")
	@Expose
	private String packageCode;

	@SerializedName("claimNumber")
	@Expose
	private int claimNumber;

	@SerializedName("claimApprovalCode")
	@Expose
	private String claimApprovalCode;

	@SerializedName("deliveryEmail")
	@Expose
	private String deliveryEmail;

	@SerializedName("phoneNumber")
	@Expose
	private PhoneNumber phoneNumber;

	@SerializedName("consumptionEndDate")
	@Expose
	private String consumptionEndDate;

	@SerializedName("collectionConfirmedDate")
	@Expose
	private String collectionConfirmedDate;

	/**
	 * The order here must match writeToParcel. claimNumber is the only int in the sequence, and
	 * phoneNumber is decoded as a nested Parcelable with PhoneNumber's class loader.
	 */
	protected PaperlessClaimDetails(Parcel in) {
		packageName = in.readString();
		packageCode = in.readString();
		claimNumber = in.readInt();
		claimApprovalCode = in.readString();
		deliveryEmail = in.readString();
		phoneNumber = in.readParcelable(PhoneNumber.class.getClassLoader());
		consumptionEndDate = in.readString();
		collectionConfirmedDate = in.readString();
	}

	public static final Creator<PaperlessClaimDetails> CREATOR = new Creator<PaperlessClaimDetails>() {
		@Override
		public PaperlessClaimDetails createFromParcel(Parcel in) {
			return new PaperlessClaimDetails(in);
		}

		@Override
		public PaperlessClaimDetails[] newArray(int size) {
			return new PaperlessClaimDetails[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
		dest.writeString(packageCode);
		dest.writeInt(claimNumber);
		dest.writeString(claimApprovalCode);
		dest.writeString(deliveryEmail);
		dest.writeParcelable(phoneNumber, flags);
		dest.writeString(consumptionEndDate);
		dest.writeString(collectionConfirmedDate);
	}
}

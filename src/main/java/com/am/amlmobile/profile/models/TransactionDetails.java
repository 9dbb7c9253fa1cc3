/*
 * Carries a transaction's e-voucher flag, an e-voucher record number and optional nested paperless
 * claim details. There are no getters, so these values only pass through Gson and parcels. A
 * missing JSON field leaves the primitives false and 0.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetails implements Parcelable {

	@SerializedName("hasEVoucher")
	@Expose
	private boolean hasEVoucher;

	@SerializedName("eVoucherRecordNumber")
	@Expose
	private int eVoucherRecordNumber;

	@SerializedName("paperlessClaimDetails")
	@Expose
	private PaperlessClaimDetails paperlessClaimDetails;

	protected TransactionDetails(Parcel in) {
		// A Parcel has no boolean slot here, so the flag travels as a byte: writeToParcel writes 1
		// or 0, and any non-zero byte reads back as true.
		hasEVoucher = in.readByte() != 0;
		eVoucherRecordNumber = in.readInt();
		paperlessClaimDetails = in.readParcelable(PaperlessClaimDetails.class.getClassLoader());
	}

	public static final Creator<TransactionDetails> CREATOR = new Creator<TransactionDetails>() {
		@Override
		public TransactionDetails createFromParcel(Parcel in) {
			return new TransactionDetails(in);
		}

		@Override
		public TransactionDetails[] newArray(int size) {
			return new TransactionDetails[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (hasEVoucher ? 1 : 0));
		dest.writeInt(eVoucherRecordNumber);
		dest.writeParcelable(paperlessClaimDetails, flags);
	}
}

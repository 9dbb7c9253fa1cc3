/*
 * Pairs a transaction summary with its details as one list entry inside MemberTransaction. Only
 * the summary has a getter; MemberTransaction.getNumbersOfRecords reads the crediting date from
 * it. Both parts travel as nested Parcelables in a fixed order.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionListItem implements Parcelable {

	@SerializedName("transactionSummary")
	@Expose
	private TransactionSummary transactionSummary;

	@SerializedName("transactionDetails")
	@Expose
	private TransactionDetails transactionDetails;

	/**
	 * The summary is read before the details, matching writeToParcel. Each part uses its own
	 * class's loader to be recreated.
	 */
	protected TransactionListItem(Parcel in) {
		transactionSummary = in.readParcelable(TransactionSummary.class.getClassLoader());
		transactionDetails = in.readParcelable(TransactionDetails.class.getClassLoader());
	}

	public static final Creator<TransactionListItem> CREATOR = new Creator<TransactionListItem>() {
		@Override
		public TransactionListItem createFromParcel(Parcel in) {
			return new TransactionListItem(in);
		}

		@Override
		public TransactionListItem[] newArray(int size) {
			return new TransactionListItem[size];
		}
	};

	public TransactionSummary getTransactionSummary() {
		return transactionSummary;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(transactionSummary, flags);
		dest.writeParcelable(transactionDetails, flags);

	}
}

/*
 * Holds one page of a member's transaction history as Gson fills it from JSON: the error list, the
 * transaction items and the from/to date strings. The object is passed between Android components
 * as a Parcelable, so the constructor and writeToParcel must keep the same field order: errors,
 * fromDate, toDate, transactions. getNumbersOfRecords groups the items by crediting date, for
 * example to show how many entries fall on each day.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberTransaction implements Parcelable {

	@SerializedName("errors")
	@Expose
	private List<ResponseError> responseErrors = new ArrayList<>();

	@SerializedName("transactionList")
	@Expose
	private List<TransactionListItem> transactionList = new ArrayList<>();

	@SerializedName("fromDate")
	@Expose
	private String fromDate;

	@SerializedName("toDate")
	@Expose
	private String toDate;

	/**
	 * Each read must follow the order writeToParcel writes. Reading transactionList before the
	 * dates, for example, would try to decode string data as typed list data.
	 */
	protected MemberTransaction(Parcel in) {
		responseErrors = in.createTypedArrayList(ResponseError.CREATOR);
		fromDate = in.readString();
		toDate = in.readString();
		transactionList = in.createTypedArrayList(TransactionListItem.CREATOR);
	}

	public static final Creator<MemberTransaction> CREATOR = new Creator<MemberTransaction>() {
		@Override
		public MemberTransaction createFromParcel(Parcel in) {
			return new MemberTransaction(in);
		}

		@Override
		public MemberTransaction[] newArray(int size) {
			return new MemberTransaction[size];
		}
	};

	/**
	 * Counts transactions per crediting date taken from each item's summary, so every item must
	 * have a summary. Dates A, A, B give {A=2, B=1}, and an empty list gives an empty map. The
	 * result is a HashMap, so its keys come back in no set order.
	 */
	public Map<String ,Integer> getNumbersOfRecords(){
		 Map<String, Integer> allRecords= new HashMap<>();
		for(TransactionListItem t : transactionList){
			String date = t.getTransactionSummary().getCreditingDate();
			if (allRecords.containsKey(date)){
				int currentValue = allRecords.get(date);
				// The pre-increment stores the raised count; a post-increment would store the old
				// value and leave every count at 1.
				allRecords.put(date , ++currentValue);
			}else{
				allRecords.put(date , 1);
			}
		}
		return allRecords;
	}

	public List<ResponseError> getResponseErrors() {
		return responseErrors;
	}

	public List<TransactionListItem> getTransactionList() {
		return transactionList;
	}

	public void setResponseErrors(List<ResponseError> responseErrors) {
		this.responseErrors = responseErrors;
	}

	public void setTransactionList(List<TransactionListItem> transactionList) {
		this.transactionList = transactionList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(responseErrors);
		dest.writeString(fromDate);
		dest.writeString(toDate);
		dest.writeTypedList(transactionList);
	}
}

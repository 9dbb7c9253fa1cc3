/*
 * Models one missing-miles claim: when it was received, the activity date, the activity lines, a
 * status and an optional reject code. Gson fills the annotated fields, and the object travels as a
 * Parcelable. flagged is not written to the parcel, so an unparcelled copy always starts with
 * flagged false. equals compares content rather than identity: the activity lines in order, the
 * two dates, the status and the reject code.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MissingMilesRequest implements Parcelable {

	@SerializedName("receivedDate")
	@Expose
	private String receivedDate;

	@SerializedName("activityDate")
	@Expose
	private String activityDate;

	@SerializedName("activity")
	@Expose
	private List<String> activity = new ArrayList<>();

	@SerializedName("status")
	@Expose
	private String status;

	@SerializedName("rejectCode")
	@Expose
	private String rejectCode;

	private boolean flagged;

	/**
	 * The read order matches writeToParcel: receivedDate, activityDate, activity, status,
	 * rejectCode.
	 */
	protected MissingMilesRequest(Parcel in) {
		receivedDate = in.readString();
		activityDate = in.readString();
		activity = in.createStringArrayList();
		status = in.readString();
		rejectCode = in.readString();
	}

	public static final Creator<MissingMilesRequest> CREATOR = new Creator<MissingMilesRequest>() {
		@Override
		public MissingMilesRequest createFromParcel(Parcel in) {
			return new MissingMilesRequest(in);
		}

		@Override
		public MissingMilesRequest[] newArray(int size) {
			return new MissingMilesRequest[size];
		}
	};

	/**
	 * @return The activityDate
	 */
	public String getActivityDate() {
		return activityDate;
	}

	/**
	 * @return The receivedDate, the day the claim was made
	 */
	public String getRequestDate() {
		return receivedDate;
	}

	public String getRejectCode() {
		return rejectCode;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * The literal is the receiver, so a null status returns false instead of throwing. "s" and "S"
	 * both count as successful.
	 */
	public boolean isSuccessful(){
		return "S".equalsIgnoreCase(status);
	}

	public boolean isFlagged() {
		return flagged;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is also false for null, so equals(null) returns false.
		if (!(obj instanceof MissingMilesRequest))
			return false;
		MissingMilesRequest missingMilesRequest = (MissingMilesRequest)obj;

		// Sizes are checked first so the index loop stays in bounds on both lists. The same lines
		// in a different order do not match, and the lines in this list must be non-null.
		if(activity.size() != missingMilesRequest.activity.size())
			return false;
		for(int i = 0; i < activity.size(); i++) {
			if(!activity.get(i).equals(missingMilesRequest.activity.get(i)))
				return false;
		}

		// The two dates and the status are dereferenced on this object, so they must be non-null; a
		// claim that is not rejected has no rejectCode. flagged plays no part in equality.
		return receivedDate.equals(missingMilesRequest.receivedDate) &&
				activityDate.equals(missingMilesRequest.activityDate) &&
				status.equals(missingMilesRequest.status) &&
				Objects.equals(rejectCode, missingMilesRequest.rejectCode);
	}

	public List<String> getActivity() {
		return activity;
	}

	public void setActivity(List<String> activity) {
		this.activity = activity;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(receivedDate);
		dest.writeString(activityDate);
		dest.writeStringList(activity);
		dest.writeString(status);
		dest.writeString(rejectCode);
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}
}

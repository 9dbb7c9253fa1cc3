/*
 * Carries the result of a missing-miles claim lookup: request list, error list, date range and a
 * limit flag, mapped by Gson and passed through Parcels. getPendingRequestCount derives a count
 * from the requests and hasPendingRequests turns it into a yes or no. MemberProfilePageParam uses
 * both for its missing-miles count and its chart sectors.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClaimStatus implements Parcelable {


    @Expose
    @SerializedName("errors")
    private List<ResponseError> responseErrors = new ArrayList<>();

    @Expose
    @SerializedName("missingMilesRequests")
    private List<MissingMilesRequest> missingMilesRequests = new ArrayList<>();

    @Expose
    @SerializedName("fromDate")
    private String fromDate;

    @Expose
    @SerializedName("toDate")
    private String toDate;

    @Expose
    @SerializedName("isExceedLimit")
    private boolean isExceedLimit;

    /**
     * Counts requests whose isSuccessful returns true, and a null list gives 0. For example, three
     * requests flagged true, false, true give 2.
     */
    public int getPendingRequestCount()
    {
        int count = 0;
        if (missingMilesRequests != null) {
            for (MissingMilesRequest mmr : missingMilesRequests) {
                if (mmr.isSuccessful()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Recomputes the count with a full pass over the requests on every call.
     */
    public boolean hasPendingRequests()
    {
        return getPendingRequestCount() > 0;
    }

    public static final Parcelable.Creator<ClaimStatus> CREATOR = new Parcelable.Creator<ClaimStatus>() {
        @Override
        public ClaimStatus createFromParcel(Parcel in) {
            return new ClaimStatus(in);
        }

        @Override
        public ClaimStatus[] newArray(int size) {
            return new ClaimStatus[size];
        }
    };

    /**
     * Read order must match writeToParcel: errors, from date, to date, limit flag, requests.
     */
    protected ClaimStatus(Parcel in) {
        responseErrors = in.createTypedArrayList(ResponseError.CREATOR);
        fromDate = in.readString();
        toDate = in.readString();
        // The flag travels as one byte, written as 1 or 0; any non-zero byte reads back as true.
        isExceedLimit = in.readByte() != 0x00;
        missingMilesRequests = in.createTypedArrayList(MissingMilesRequest.CREATOR);
    }

    public List<MissingMilesRequest> getMissingMilesRequests() {
        return missingMilesRequests;
    }

    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

    /**
     * A null argument is ignored and the current list is kept, whereas setResponseErrors stores
     * null as given.
     */
    public void setMissingMilesRequests(List<MissingMilesRequest> missingMilesRequests) {
        if (missingMilesRequests != null) {
            this.missingMilesRequests = missingMilesRequests;
        }
    }

    public void setResponseErrors(List<ResponseError> responseErrors) {
        this.responseErrors = responseErrors;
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
        dest.writeByte((byte) (isExceedLimit ? 0x01 : 0x00));
        dest.writeTypedList(missingMilesRequests);
    }
}

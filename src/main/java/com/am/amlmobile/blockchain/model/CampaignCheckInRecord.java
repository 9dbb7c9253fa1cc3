/*
 * Carries one child's check-in state inside a check-in summary: the child id, an accomplished flag
 * and a creation date string. Instances come from Gson or from a parcel, and the parcel
 * constructor reads the three fields in the order writeToParcel writes them.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CampaignCheckInRecord implements Parcelable {
    @SerializedName("childID") private String childID;
    /**
     * Gson fills this from the JSON key isAccomplished, not from a key named isCheckedIn.
     */
    @SerializedName("isAccomplished") private boolean isCheckedIn;
    @SerializedName("creationDate") private String creationDate;

    protected CampaignCheckInRecord(Parcel in) {
        childID = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isCheckedIn = in.readByte() != 0;
        creationDate = in.readString();
    }

    public String getChildId() {
        return childID;
    }

    public boolean isCheckedIn() {
        return isCheckedIn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(childID);
        dest.writeByte((byte) (isCheckedIn ? 1 : 0));
        dest.writeString(creationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CampaignCheckInRecord> CREATOR = new Creator<CampaignCheckInRecord>() {
        @Override
        public CampaignCheckInRecord createFromParcel(Parcel in) {
            return new CampaignCheckInRecord(in);
        }

        @Override
        public CampaignCheckInRecord[] newArray(int size) {
            return new CampaignCheckInRecord[size];
        }
    };
}

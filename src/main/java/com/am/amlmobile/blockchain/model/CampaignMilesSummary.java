/*
 * Holds pending, approved and rejected mile counts for one summary type, such as total, invoice or
 * checkIn. CampaignSummary.calculateMiles reads only the type and the approved count to fill its
 * totals. The parcel layout is the type followed by the three counts, in the same order for
 * writing and reading.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CampaignMilesSummary implements Parcelable {
    /**
     * calculateMiles calls equals on this value, so it must not be null. Its text decides which
     * total the approved count is added to.
     */
    @SerializedName("type") private String type;
    @SerializedName("pending") private int pending;
    @SerializedName("approved") private int approved;
    @SerializedName("rejected") private int rejected;

    protected CampaignMilesSummary(Parcel in) {
        type = in.readString();
        pending = in.readInt();
        approved = in.readInt();
        rejected = in.readInt();
    }

    /**
     * This is the only count CampaignSummary adds into its totals; pending and rejected are
     * carried along but not summed.
     */
    public int getApproved() {
        return approved;
    }

    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(pending);
        dest.writeInt(approved);
        dest.writeInt(rejected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CampaignMilesSummary> CREATOR = new Creator<CampaignMilesSummary>() {
        @Override
        public CampaignMilesSummary createFromParcel(Parcel in) {
            return new CampaignMilesSummary(in);
        }

        @Override
        public CampaignMilesSummary[] newArray(int size) {
            return new CampaignMilesSummary[size];
        }
    };
}

/*
 * Describes one multi-earn check-in bonus: its bonus earn id, a criteria string, the per-child
 * check-in records, eligible and approved bonus miles, a multiplier and an accomplished flag.
 * CampaignSummary keeps a list of these and matches one by bonus earn id to hand out its record
 * list. Parceling writes the scalars and the nested list in one fixed order, and the constructor
 * reads them back in that order. Each list element is rebuilt through
 * CampaignCheckInRecord.CREATOR.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignCheckInSummary implements Parcelable {
    @SerializedName("approvedBonusMiles") private int approvedBonusMiles;
    @SerializedName("bonusEarnID") private String bonusEarnID;
    @SerializedName("childIDCriteria") private String childIDCriteria;
    /**
     * Despite the JSON key childIDList, each element is a full check-in record object with its own
     * id, flag and date, not a bare id string.
     */
    @SerializedName("childIDList") private List<CampaignCheckInRecord> checkInRecordList;
    @SerializedName("eligibleBonusMiles") private int eligibleBonusMiles;
    @SerializedName("eligibleBonusMultiplier") private double eligibleBonusMultiplier;
    @SerializedName("isAccomplished") private boolean isAccomplished;
    @SerializedName("lastUpdateDate") private String lastUpdateDate;

    protected CampaignCheckInSummary(Parcel in) {
        approvedBonusMiles = in.readInt();
        bonusEarnID = in.readString();
        childIDCriteria = in.readString();
        // createTypedArrayList reverses writeTypedList. It must stay in this position and use
        // CampaignCheckInRecord.CREATOR, and a list written as null reads back as null.
        checkInRecordList = in.createTypedArrayList(CampaignCheckInRecord.CREATOR);
        eligibleBonusMiles = in.readInt();
        eligibleBonusMultiplier = in.readDouble();
        // The byte written for isAccomplished is 1 or 0, and any nonzero byte reads back as true.
        isAccomplished = in.readByte() != 0;
        lastUpdateDate = in.readString();
    }

    /**
     * CampaignSummary.findCampaignCheckInRecord calls equals on this value, so a null id here
     * would throw during that search.
     */
    public String getBonusEarnId() {
        return bonusEarnID;
    }

    public List<CampaignCheckInRecord> getCheckInRecordList() {
        return checkInRecordList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(approvedBonusMiles);
        dest.writeString(bonusEarnID);
        dest.writeString(childIDCriteria);
        dest.writeTypedList(checkInRecordList);
        dest.writeInt(eligibleBonusMiles);
        dest.writeDouble(eligibleBonusMultiplier);
        dest.writeByte((byte) (isAccomplished ? 1 : 0));
        dest.writeString(lastUpdateDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CampaignCheckInSummary> CREATOR = new Creator<CampaignCheckInSummary>() {
        @Override
        public CampaignCheckInSummary createFromParcel(Parcel in) {
            return new CampaignCheckInSummary(in);
        }

        @Override
        public CampaignCheckInSummary[] newArray(int size) {
            return new CampaignCheckInSummary[size];
        }
    };
}

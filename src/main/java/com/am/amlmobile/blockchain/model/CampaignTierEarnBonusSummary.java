/*
 * Bonus earn summary for a campaign tier, filled by Gson from camelCase keys and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel carry the same five
 * fields in the same order, and the rule objects go through their own CREATOR.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignTierEarnBonusSummary implements Parcelable {

    /**
     * approvedBonusMiles and lastUpdateDate have no getters here; they are only carried through
     * the parcel.
     */
    @SerializedName("approvedBonusMiles")
    private int approvedBonusMiles;

    @SerializedName("bonusEarnID")
    private String bonusEarnID;

    @SerializedName("bonusMilesType")
    private String bonusMilesType;

    @SerializedName("lastUpdateDate")
    private String lastUpdateDate;

    @SerializedName("rules")
    private List<CampaignTierEarnBonusRule> tierEarnBonusRuleList;


    /**
     * Reads must mirror writeToParcel field for field; reordering either side shifts every later
     * value into the wrong field.
     */
    protected CampaignTierEarnBonusSummary(Parcel in) {
        approvedBonusMiles = in.readInt();
        bonusEarnID = in.readString();
        bonusMilesType = in.readString();
        lastUpdateDate = in.readString();
        tierEarnBonusRuleList = in.createTypedArrayList(CampaignTierEarnBonusRule.CREATOR);
    }



    public static final Creator<CampaignTierEarnBonusSummary> CREATOR = new Creator<CampaignTierEarnBonusSummary>() {
        @Override
        public CampaignTierEarnBonusSummary createFromParcel(Parcel in) {
            return new CampaignTierEarnBonusSummary(in);
        }

        @Override
        public CampaignTierEarnBonusSummary[] newArray(int size) {
            return new CampaignTierEarnBonusSummary[size];
        }
    };

    public String getBonusEarnID() {
        return bonusEarnID;
    }

    public String getBonusMilesType() {
        return bonusMilesType;
    }

    public List<CampaignTierEarnBonusRule> getTierEarnBonusRuleList() {
        return tierEarnBonusRuleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(approvedBonusMiles);
        dest.writeString(bonusEarnID);
        dest.writeString(bonusMilesType);
        dest.writeString(lastUpdateDate);
        // A null rule list is written as a length of -1, which createTypedArrayList reads back as
        // null.
        dest.writeTypedList(tierEarnBonusRuleList);
    }
}

/*
 * Describes one spending tier of a tier-earn bonus: the accumulated spending range, the bonus
 * miles and multiplier for that tier, an accomplished flag and a creation date string. Instances
 * come from Gson, or from a parcel read in the order writeToParcel writes.
 * CampaignSummary.findTierEarnBonusSummary only returns a tier summary whose rule list is
 * non-null. The creation date stays raw until DateUtils formats it with a Context.
 */
package com.am.amlmobile.blockchain.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.util.DateUtils;
import com.google.gson.annotations.SerializedName;

public class CampaignTierEarnBonusRule implements Parcelable {
    @SerializedName("accumulatedSpentAmountFrom") private float accumulatedSpentAmountFrom;
    /**
     * The upper bound is parceled but has no getter, so code outside this class can read only the
     * lower bound.
     */
    @SerializedName("accumulatedSpentAmountTo") private float accumulatedSpentAmountTo;
    @SerializedName("eligibleBonusMiles") private int eligibleBonusMiles;
    @SerializedName("eligibleBonusMultiplier") private float eligibleBonusMultiplier;
    @SerializedName("isAccomplished") private boolean isAccomplished;
    @SerializedName("creationDate") private String creationDate;

    /**
     * The package-private no-argument constructor allows construction inside this package without
     * a parcel.
     */
    CampaignTierEarnBonusRule() {
    }

    protected CampaignTierEarnBonusRule(Parcel in) {
        accumulatedSpentAmountFrom = in.readFloat();
        accumulatedSpentAmountTo = in.readFloat();
        eligibleBonusMiles = in.readInt();
        eligibleBonusMultiplier = in.readFloat();
        // A nonzero byte means accomplished, matching the 1 or 0 that writeToParcel writes.
        isAccomplished = in.readByte() != 0;
        creationDate = in.readString();
    }

    public float getAccumulatedSpentAmountFrom() {
        return accumulatedSpentAmountFrom;
    }

    public int getEligibleBonusMiles() {
        return eligibleBonusMiles;
    }

    public float getEligibleBonusMultiplier() {
        return eligibleBonusMultiplier;
    }

    public boolean isAccomplished() {
        return isAccomplished;
    }

    /**
     * Passes the stored string unchanged, together with the Context, to DateUtils.formatIsoDate
     * and returns that helper's result.
     */
    public String formatCreationDate(Context context) {
        return DateUtils.formatIsoDate(context, creationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the parcel constructor exactly, including the float
        // width used for the multiplier.
        dest.writeFloat(accumulatedSpentAmountFrom);
        dest.writeFloat(accumulatedSpentAmountTo);
        dest.writeInt(eligibleBonusMiles);
        dest.writeFloat(eligibleBonusMultiplier);
        dest.writeByte((byte) (isAccomplished ? 1 : 0));
        dest.writeString(creationDate);
    }

    public static final Creator<CampaignTierEarnBonusRule> CREATOR = new Creator<CampaignTierEarnBonusRule>() {
        @Override
        public CampaignTierEarnBonusRule createFromParcel(Parcel in) {
            return new CampaignTierEarnBonusRule(in);
        }

        @Override
        public CampaignTierEarnBonusRule[] newArray(int size) {
            return new CampaignTierEarnBonusRule[size];
        }
    };
}

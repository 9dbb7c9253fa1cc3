/*
 * Aggregates one member's progress in a campaign: total spending, base and bonus mile summaries by
 * type, tier-earn bonus summaries and check-in summaries, all filled by Gson. calculateMiles must
 * run before the four mile getters, because those fields stay zero until it sums approved counts
 * from the two mile summary lists. The two find methods search the tier and check-in lists by
 * bonus earn id. Only spending and the four lists are parceled, so a parcel copy has null ids and
 * zero totals until calculateMiles runs again.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignSummary implements Parcelable {
    @Expose @SerializedName("memberID") private String memberID;
    @Expose @SerializedName("motherID") private String motherID;
    @SerializedName("totalSpending") private float totalSpending;
    @SerializedName("baseMilesSummary") private List<CampaignMilesSummary> baseMilesSummaryList;
    @SerializedName("bonusMilesSummary") private List<CampaignMilesSummary> bonusMilesSummaryList;
    @SerializedName("tierEarnBonusSummaryV2") private List<CampaignTierEarnBonusSummary> tierEarnBonusSummaryList;
    @SerializedName("multiEarnByChildIDSummaryV2") private List<CampaignCheckInSummary> checkInSummaryList;

    /**
     * Derived values set only by calculateMiles. They are zero after construction and are left out
     * of the parcel.
     */
    private int totalMiles;
    private int invoiceMiles;
    private int checkInMiles;
    private int bonusMiles;

    /**
     * Reads only the five fields writeToParcel writes, in the same order. The ids and computed
     * totals are not restored.
     */
    protected CampaignSummary(Parcel in) {
        totalSpending = in.readFloat();
        baseMilesSummaryList = in.createTypedArrayList(CampaignMilesSummary.CREATOR);
        bonusMilesSummaryList = in.createTypedArrayList(CampaignMilesSummary.CREATOR);
        tierEarnBonusSummaryList = in.createTypedArrayList(CampaignTierEarnBonusSummary.CREATOR);
        checkInSummaryList = in.createTypedArrayList(CampaignCheckInSummary.CREATOR);
    }

    public int getBonusMiles() {
        return bonusMiles;
    }

    public int getCheckInMiles() {
        return checkInMiles;
    }

    public int getInvoiceMiles() {
        return invoiceMiles;
    }

    public int getTotalMiles() {
        return totalMiles;
    }

    public float getTotalSpending() {
        return totalSpending;
    }

    /**
     * Returns the record list of the first check-in summary whose bonus earn id equals the
     * argument. It returns null for a null or empty id or when nothing matches. A null
     * checkInSummaryList, or a summary with a null id, throws NullPointerException.
     */
    public List<CampaignCheckInRecord> findCampaignCheckInRecord(String bonusEarnId) {
        if (!TextUtils.isEmpty(bonusEarnId)) {
            for (CampaignCheckInSummary checkInSummary : checkInSummaryList) {
                if (checkInSummary.getBonusEarnId().equals(bonusEarnId)) {
                    return checkInSummary.getCheckInRecordList();
                }
            }
        }
        return null;
    }


    public List<CampaignCheckInSummary> getCheckInSummaryList() {
        return checkInSummaryList;
    }

    public List<CampaignTierEarnBonusSummary> getTierEarnBonusSummaryList() {
        return tierEarnBonusSummaryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(totalSpending);
        dest.writeTypedList(baseMilesSummaryList);
        dest.writeTypedList(bonusMilesSummaryList);
        dest.writeTypedList(tierEarnBonusSummaryList);
        dest.writeTypedList(checkInSummaryList);
    }

    public static final Creator<CampaignSummary> CREATOR = new Creator<CampaignSummary>() {
        @Override
        public CampaignSummary createFromParcel(Parcel in) {
            return new CampaignSummary(in);
        }

        @Override
        public CampaignSummary[] newArray(int size) {
            return new CampaignSummary[size];
        }
    };

    /**
     * Unlike the check-in lookup, a summary whose id matches but whose rule list is null is
     * skipped. The loop then goes on to later entries and returns null if no matching entry has
     * rules.
     */
    public CampaignTierEarnBonusSummary findTierEarnBonusSummary(String tierEarnBonusId) {
        if (!TextUtils.isEmpty(tierEarnBonusId)) {
            for (CampaignTierEarnBonusSummary tierEarnBonusSummary : tierEarnBonusSummaryList) {
                if (tierEarnBonusSummary.getBonusEarnID().equals(tierEarnBonusId)
                        && tierEarnBonusSummary.getTierEarnBonusRuleList() != null) {
                    return tierEarnBonusSummary;
                }
            }
        }

        return null;
    }

    /**
     * Resets all four totals before summing, so repeated calls give the same result instead of
     * accumulating. Example: base entries total 100, invoice 60 and checkIn 40, plus bonus entries
     * total 30 and tier 30, give totalMiles 130, invoiceMiles 60, checkInMiles 40 and bonusMiles
     * 30.
     */
    public void calculateMiles() {
        totalMiles = 0;
        invoiceMiles = 0;
        checkInMiles = 0;
        bonusMiles = 0;

        // Only the approved count is summed. Base types other than total, invoice, invoiceAmount
        // and checkIn are ignored, and invoice and invoiceAmount both feed invoiceMiles.
        for (CampaignMilesSummary basicMilesSummary : baseMilesSummaryList) {
            if (basicMilesSummary.getType().equals("total")) {
                totalMiles += basicMilesSummary.getApproved();
            } else if (basicMilesSummary.getType().equals("invoice") || basicMilesSummary.getType().equals("invoiceAmount")) {
                invoiceMiles += basicMilesSummary.getApproved();
            } else if (basicMilesSummary.getType().equals("checkIn")) {
                checkInMiles += basicMilesSummary.getApproved();
            }
        }

        // Each bonus type other than total is added to bonusMiles, so a new bonus type is counted
        // there without changes here.
        for (CampaignMilesSummary bonusMilesSummary : bonusMilesSummaryList) {
            if (bonusMilesSummary.getType().equals("total")) {
                totalMiles += bonusMilesSummary.getApproved();
            } else {
                bonusMiles += bonusMilesSummary.getApproved();
            }
        }
    }
}

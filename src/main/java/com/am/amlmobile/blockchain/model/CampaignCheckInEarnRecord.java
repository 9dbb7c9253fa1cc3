/*
 * Holds one check-in earn entry that Gson fills from JSON keys such as childID, childName, pillar
 * and baseMiles, on top of the shared earn record fields. Its description first looks up the
 * mother campaign through CampaignManager and that campaign's merchant by child id, and falls back
 * to the stored child name. Parcel data is the parent's fields followed by these four fields.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;

import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.google.gson.annotations.SerializedName;

public class CampaignCheckInEarnRecord extends CampaignEarnRecord {
    @SerializedName("childID") private String childId;
    @SerializedName("childName") private String childName;
    @SerializedName("pillar") private String pillar;
    @SerializedName("baseMiles") private int baseMiles;

    /**
     * super(in) must run first because writeToParcel writes the parent's fields before these four,
     * and the reads below follow that write order exactly.
     */
    protected CampaignCheckInEarnRecord(Parcel in) {
        super(in);
        childId = in.readString();
        childName = in.readString();
        pillar = in.readString();
        baseMiles = in.readInt();
    }

    @Override
    public String getDescription() {
        // If no campaign matches the mother id, or that campaign has no merchant for the child id,
        // childName is used instead. A merchant named A_B therefore gives "A B - Check in earn",
        // because CampaignMerchant.getName turns underscores into spaces, while the fallback keeps
        // childName unchanged.
        Campaign mother = CampaignManager.getInstance().findCampaign(getMotherId());

        if (null != mother) {
            CampaignMerchant campaignMerchant = mother.findMerchant(getChildId());
            if (null != campaignMerchant) {
                return campaignMerchant.getName() + " - Check in earn";
            }
        }

        return childName + " - Check in earn";
    }

    @Override
    public int getBaseMiles() {
        return baseMiles;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(childId);
        dest.writeString(childName);
        dest.writeString(pillar);
        dest.writeInt(baseMiles);
    }

    public static final Creator<CampaignCheckInEarnRecord> CREATOR = new Creator<CampaignCheckInEarnRecord>() {
        @Override
        public CampaignCheckInEarnRecord createFromParcel(Parcel in) {
            return new CampaignCheckInEarnRecord(in);
        }

        @Override
        public CampaignCheckInEarnRecord[] newArray(int size) {
            return new CampaignCheckInEarnRecord[size];
        }
    };
}

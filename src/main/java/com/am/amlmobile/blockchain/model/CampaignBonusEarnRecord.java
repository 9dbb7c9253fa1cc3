package com.am.amlmobile.blockchain.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Bonus earn entry (type "bonus"): a bonus of a spending-stimulation or tier campaign. Parcel
 * layout is the base record's fields, then bonusType, bonusAmount, miles, the diamond group's type
 * and the tier's code, in that order.
 */
public class CampaignBonusEarnRecord extends CampaignEarnRecord {
    @SerializedName("bonusType") private String bonusType;
    @SerializedName("bonusAmount") private int bonusAmount;
    @SerializedName("miles") private int miles;
    @SerializedName("diamondGroup") private DiamondGroup diamondGroup;
    @SerializedName("tier") private Tier tier;

    protected CampaignBonusEarnRecord(Parcel in) {
        super(in);
        bonusType = in.readString();
        bonusAmount = in.readInt();
        miles = in.readInt();
        diamondGroup = new DiamondGroup(in.readInt());
        tier = new Tier(in.readInt());
    }

    @Override
    public String getDescription() {
        return bonusType + " - Bonus earn";
    }

    @Override
    public int getBaseMiles() {
        return miles;
    }

    /** One of elements_spending_bonus_elements, _asia_miles or _voucher; "" when not given. */
    public String getBonusType() {
        return bonusType != null ? bonusType : "";
    }

    public int getBonusAmount() {
        return bonusAmount;
    }

    public int getMiles() {
        return miles;
    }

    /** The day of the bonus: its transaction date. */
    public String getDate() {
        return getTransactionDate();
    }

    /** Never null: a missing group has type 0. */
    public DiamondGroup getDiamondGroup() {
        return diamondGroup != null ? diamondGroup : new DiamondGroup(0);
    }

    /** Never null: a missing tier has code 0. */
    public Tier getTier() {
        return tier != null ? tier : new Tier(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(bonusType);
        dest.writeInt(bonusAmount);
        dest.writeInt(miles);
        dest.writeInt(getDiamondGroup().getType());
        dest.writeInt(getTier().getCode());
    }

    public static final Creator<CampaignBonusEarnRecord> CREATOR = new Creator<CampaignBonusEarnRecord>() {
        @Override
        public CampaignBonusEarnRecord createFromParcel(Parcel in) {
            return new CampaignBonusEarnRecord(in);
        }

        @Override
        public CampaignBonusEarnRecord[] newArray(int size) {
            return new CampaignBonusEarnRecord[size];
        }
    };

    /** The diamond group of a spending bonus: 1 (A), 2 (B) or 3 (AE). */
    public static class DiamondGroup {
        @SerializedName("type") private int type;

        DiamondGroup(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The spending tier that earned the bonus: 1 or 2. */
    public static class Tier {
        @SerializedName("code") private int code;

        Tier(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}

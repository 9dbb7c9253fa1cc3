/*
 * Represents a member transaction earn entry. It adds to the base earn record the child id and
 * name, pillar, transaction reference number, amount and description, base miles and a lucky draw
 * number. Its description is just the transaction description, unlike the check-in variant, which
 * looks up a merchant name. Parcel data is the base fields first and then these eight fields in
 * declaration order. The constructor and writeToParcel must change together.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class CampaignMemberEarnRecord extends CampaignEarnRecord {
    @SerializedName("childID") private String childId;
    @SerializedName("childName") private String childName;
    @SerializedName("pillar") private String pillar;
    @SerializedName("txnReferenceNumber") private String transactionReferenceNumber;
    @SerializedName("txnAmount") private float transactionAmount;
    @SerializedName("txnDescription") private String transactionDescription;
    @SerializedName("baseMiles") private int baseMiles;
    @SerializedName("luckyDrawNumber") private String luckyDrawNumber;

    /**
     * super(in) consumes the nine base strings, so the reads below start exactly where
     * writeToParcel begins the subclass data.
     */
    protected CampaignMemberEarnRecord(Parcel in) {
        super(in);
        this.childId = in.readString();
        this.childName = in.readString();
        this.pillar = in.readString();
        this.transactionReferenceNumber = in.readString();
        // readFloat pairs with writeFloat below. Using a different width on only one side would
        // shift every field read after it.
        this.transactionAmount = in.readFloat();
        this.transactionDescription = in.readString();
        this.baseMiles = in.readInt();
        this.luckyDrawNumber = in.readString();
    }

    @Override
    public String getDescription() {
        // Returns the stored text unchanged, so it is null whenever the JSON omits txnDescription
        // and the record was not built from a parcel.
        return getTransactionDescription();
    }

    @Override
    public int getBaseMiles() {
        return baseMiles;
    }

    public String getChildName() {
        return childName;
    }

    public String getLuckyDrawNumber() {
        return luckyDrawNumber;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order after super.writeToParcel must match the reads in the parcel constructor field
        // by field.
        super.writeToParcel(dest, flags);
        dest.writeString(childId);
        dest.writeString(childName);
        dest.writeString(pillar);
        dest.writeString(transactionReferenceNumber);
        dest.writeFloat(transactionAmount);
        dest.writeString(transactionDescription);
        dest.writeInt(baseMiles);
        dest.writeString(luckyDrawNumber);
    }

    public static final Creator<CampaignMemberEarnRecord> CREATOR = new Creator<CampaignMemberEarnRecord>() {
        @Override
        public CampaignMemberEarnRecord createFromParcel(Parcel in) {
            return new CampaignMemberEarnRecord(in);
        }

        @Override
        public CampaignMemberEarnRecord[] newArray(int size) {
            return new CampaignMemberEarnRecord[size];
        }
    };
}

/*
 * Abstract base for campaign earn entries. It holds the fields every kind shares: type, member id,
 * mother campaign id, status, rejection code and reason, and three date strings. Subclasses supply
 * the description and base miles, and they extend the parcel by calling this class's writeToParcel
 * and parcel constructor before handling their own fields. Dates stay as strings; helpers derive a
 * year-month key and a parsed Date on demand.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class CampaignEarnRecord implements Parcelable {
    @SerializedName("type") private String type;
    @SerializedName("memberID") private String memberId;
    @SerializedName("creationDate") private String creationDate;
    @SerializedName("transactionDate") private String transactionDate;
    @SerializedName("motherID") private String motherId;
    @SerializedName("status") private String status;
    @SerializedName("rejectedCode") private String rejectedCode;
    @SerializedName("rejectedReason") private String rejectedReason;
    @SerializedName("lastUpdateDate") private String lastUpdate;

    CampaignEarnRecord() {
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Removes every dash and keeps the first six characters, so a yyyy-MM-dd value yields yyyyMM.
     * A null creationDate throws NullPointerException, and fewer than six characters after
     * stripping throws StringIndexOutOfBoundsException.
     */
    public String getCreationYearMonth() {
        return creationDate.replace("-", "").substring(0, 6);
    }

    public String getMotherId() {
        return motherId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * parse(String) reads only as much text as the yyyy-MM-dd pattern needs and ignores anything
     * after it, such as a time part. An unparseable value prints the stack trace and returns null,
     * so callers must handle null.
     */
    public Date getTransactionDateAsDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(transactionDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public abstract String getDescription();

    public abstract int getBaseMiles();

    public String getType() {
        return type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(memberId);
        dest.writeString(creationDate);
        dest.writeString(transactionDate);
        dest.writeString(motherId);
        dest.writeString(status);
        dest.writeString(rejectedCode);
        dest.writeString(rejectedReason);
        dest.writeString(lastUpdate);
    }

    /**
     * Reads the nine strings in the order writeToParcel writes them. Subclasses call this first so
     * their own reads start right after the base data.
     */
    protected CampaignEarnRecord(Parcel in) {
        type = in.readString();
        memberId = in.readString();
        creationDate = in.readString();
        transactionDate = in.readString();
        motherId = in.readString();
        status = in.readString();
        rejectedCode = in.readString();
        rejectedReason = in.readString();
        lastUpdate = in.readString();
    }
}

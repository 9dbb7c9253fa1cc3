package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One transaction of the member's history: the day it was credited (yyyy-MM-dd), its activity
 * lines, the miles it earned (negative for a redemption), its total points, the miles of it that
 * have expired, and whether it is left out of the redemption bubbles. Parcel order is
 * creditingDate, activity, asiaMiles, totalPoints, expiredAsiaMiles, excludedFromRedeem.
 */
public class TransactionSummary implements Parcelable {

    @SerializedName(value = "creditingDate", alternate = {"date"})
    private String creditingDate;

    @SerializedName("activity")
    private List<String> activity;

    @SerializedName(value = "asiaMiles", alternate = {"miles"})
    private int asiaMiles;

    @SerializedName("totalPoints")
    private Integer totalPoints;

    @SerializedName("expiredAsiaMiles")
    private int expiredAsiaMiles;

    @SerializedName("excludedFromRedeem")
    private boolean excludedFromRedeem;

    protected TransactionSummary(Parcel in) {
        creditingDate = in.readString();
        activity = in.createStringArrayList();
        asiaMiles = in.readInt();
        totalPoints = in.readInt();
        expiredAsiaMiles = in.readInt();
        excludedFromRedeem = in.readByte() != 0;
    }

    public String getCreditingDate() {
        return creditingDate;
    }

    /** Never null. */
    public List<String> getActivity() {
        return activity != null ? activity : new ArrayList<String>();
    }

    public int getAsiaMiles() {
        return asiaMiles;
    }

    /** The points of the transaction; its miles when the points are not given. */
    public int getTotalPoints() {
        return totalPoints != null ? totalPoints : asiaMiles;
    }

    public boolean hasExpiredAsiaMiles() {
        return expiredAsiaMiles > 0;
    }

    public boolean isExcludedFromRedeem() {
        return excludedFromRedeem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creditingDate);
        dest.writeStringList(activity);
        dest.writeInt(asiaMiles);
        dest.writeInt(getTotalPoints());
        dest.writeInt(expiredAsiaMiles);
        dest.writeByte((byte) (excludedFromRedeem ? 1 : 0));
    }

    public static final Creator<TransactionSummary> CREATOR = new Creator<TransactionSummary>() {
        @Override
        public TransactionSummary createFromParcel(Parcel in) {
            return new TransactionSummary(in);
        }

        @Override
        public TransactionSummary[] newArray(int size) {
            return new TransactionSummary[size];
        }
    };
}

/*
 * Holds one redeem criterion that Gson fills from the JSON keys in the annotations, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the six fields in the same order, because a Parcel carries no field names. The
 * nested PointExchange and Amount objects travel as Parcelables of their own.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RedeemCriteria implements Parcelable {

    @SerializedName("redeemType")
    private String redeemType;

    @SerializedName("pointExchange")
    private PointExchange pointExchange;

    @SerializedName("amount")
    private Amount amount;

    @SerializedName("redeemText")
    private String redeemText;

    @SerializedName("redeemDescription")
    private String redeemDescription;

    @SerializedName("text")
    private String text;

    public RedeemCriteria() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.redeemType);
        // writeParcelable records the class name before the object, so a null pointExchange or
        // amount is allowed and reads back as null.
        dest.writeParcelable(this.pointExchange, flags);
        dest.writeParcelable(this.amount, flags);
        dest.writeString(this.redeemText);
        dest.writeString(this.redeemDescription);
        dest.writeString(this.text);
    }

    protected RedeemCriteria(Parcel in) {
        this.redeemType = in.readString();
        // The class loader of the expected type lets readParcelable resolve the class name that
        // writeToParcel recorded.
        this.pointExchange = in.readParcelable(PointExchange.class.getClassLoader());
        this.amount = in.readParcelable(Amount.class.getClassLoader());
        this.redeemText = in.readString();
        this.redeemDescription = in.readString();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<RedeemCriteria> CREATOR = new Parcelable.Creator<RedeemCriteria>() {
        @Override
        public RedeemCriteria createFromParcel(Parcel source) {
            return new RedeemCriteria(source);
        }

        @Override
        public RedeemCriteria[] newArray(int size) {
            return new RedeemCriteria[size];
        }
    };
}

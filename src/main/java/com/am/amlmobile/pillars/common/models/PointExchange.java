/*
 * Stores an amount, a point string and a miles value bound by Gson, and carries them through a
 * Parcel in that same order.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PointExchange implements Parcelable {

    /**
     * Gson leaves the doubles at 0.0 when their keys are absent.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("point")
    private String point;
    @SerializedName("miles")
    private double miles;

    public PointExchange() {
    }

    public double getAmount() {
        return amount;
    }

    public double getMiles() {
        return miles;
    }

    public String getPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(amount);
        parcel.writeString(point);
        parcel.writeDouble(miles);
    }

    /**
     * Follows writeToParcel exactly: double, string, double. Reading the string out of place would
     * shift the bytes, so miles and amount would come back wrong.
     */
    protected PointExchange(Parcel in) {
        amount = in.readDouble();
        point = in.readString();
        miles = in.readDouble();
    }

    public static final Creator<PointExchange> CREATOR = new Creator<PointExchange>() {
        @Override
        public PointExchange createFromParcel(Parcel in) {
            return new PointExchange(in);
        }

        @Override
        public PointExchange[] newArray(int size) {
            return new PointExchange[size];
        }
    };
}

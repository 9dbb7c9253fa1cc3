/*
 * Stores an amount, a currency string and a miles value bound from JSON by Gson, and moves them
 * through a Parcel in the fixed order amount, currency, miles.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CurrencyExchange implements Parcelable {

    /**
     * Primitive doubles stay at 0.0 when the JSON leaves out the key, so a missing amount cannot
     * be told apart from a real zero.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("miles")
    private double miles;

    /**
     * Both doubles go through the parcel at full precision; the reads must follow the write order
     * amount, currency, miles.
     */
    protected CurrencyExchange(Parcel in) {
        amount = in.readDouble();
        currency = in.readString();
        miles = in.readDouble();
    }

    public static final Creator<CurrencyExchange> CREATOR = new Creator<CurrencyExchange>() {
        @Override
        public CurrencyExchange createFromParcel(Parcel in) {
            return new CurrencyExchange(in);
        }

        @Override
        public CurrencyExchange[] newArray(int size) {
            return new CurrencyExchange[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public double getMiles() {
        return miles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(amount);
        parcel.writeString(currency);
        parcel.writeDouble(miles);
    }
}

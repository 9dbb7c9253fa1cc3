/*
 * Represents a miles figure with a prefix string and a suffix string. Gson reads all three from
 * JSON, separate getters expose them, and Parcelable support lets the object travel in a Bundle.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Amount implements Parcelable {
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("suffix")
    private String suffix;
    /**
     * Stored as a double, so fractional miles survive both JSON parsing and the parcel round trip.
     * If the JSON has no miles value, the field stays at 0.0 from the no-arg constructor.
     */
    @SerializedName("miles")
    private double miles;

    public double getMiles() {
        return miles;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prefix);
        dest.writeString(this.suffix);
        dest.writeDouble(this.miles);
    }

    public Amount() {
    }

    protected Amount(Parcel in) {
        this.prefix = in.readString();
        this.suffix = in.readString();
        this.miles = in.readDouble();
    }

    public static final Parcelable.Creator<Amount> CREATOR = new Parcelable.Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel source) {
            return new Amount(source);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };
}

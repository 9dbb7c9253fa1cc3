/*
 * Holds a label and value pair that Gson reads from the JSON keys label and value, and that
 * parcels in that same order. It exposes no getters, so the fields are set and read only through
 * Gson or the parcel.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripType implements Parcelable {

    @SerializedName("label")
    private String label;

    @SerializedName("value")
    private String value;

    public TripType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    /**
     * Reads label before value to mirror writeToParcel. Swapping the two reads would silently
     * exchange the strings.
     */
    protected TripType(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<TripType> CREATOR = new Parcelable.Creator<TripType>() {
        @Override
        public TripType createFromParcel(Parcel source) {
            return new TripType(source);
        }

        @Override
        public TripType[] newArray(int size) {
            return new TripType[size];
        }
    };
}

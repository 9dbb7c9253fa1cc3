/*
 * Pairs a display label with a value string for one cabin class option. Gson fills both strings,
 * and the object can be passed as a Parcelable.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CabinClass implements Parcelable {

    @SerializedName("label")
    private String label;
    @SerializedName("value")
    private String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Label is written before value, and the Parcel constructor reads them in that order.
        // Swapping the order on one side only would silently swap the two strings.
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    public CabinClass() {
    }

    protected CabinClass(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<CabinClass> CREATOR = new Parcelable.Creator<CabinClass>() {
        @Override
        public CabinClass createFromParcel(Parcel source) {
            return new CabinClass(source);
        }

        @Override
        public CabinClass[] newArray(int size) {
            return new CabinClass[size];
        }
    };
}

/*
 * Stores regular and bonus mile counts with a cabin class and a location string, bound from JSON
 * by Gson and carried through a Parcel in the order bonus miles, cabin class, regular miles,
 * location.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Item implements Parcelable {

    /**
     * Int fields stay at 0 when the JSON has no matching key, so a stored zero may be either a
     * real zero or a missing key.
     */
    @SerializedName("bonusMiles")
    private int bonusMiles;
    @SerializedName("cabinClass")
    private String cabinClass;
    @SerializedName("regularMiles")
    private int regularMiles;
    @SerializedName("location")
    private String location;

    public Item() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(bonusMiles);
        parcel.writeString(cabinClass);
        parcel.writeInt(regularMiles);
        parcel.writeString(location);
    }

    protected Item(Parcel in) {
        bonusMiles = in.readInt();
        cabinClass = in.readString();
        regularMiles = in.readInt();
        location = in.readString();
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}

/*
 * Stores an origin string and a destination string bound by Gson, and carries them through a
 * Parcel with the origin first.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OdPair implements Parcelable {

    @SerializedName("origin")
    private String origin;
    @SerializedName("destination")
    private String destination;

    /**
     * Gson fills the two fields after it creates the object through this constructor.
     */
    public OdPair() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(origin);
        parcel.writeString(destination);
    }

    /**
     * Reads the origin, then the destination; either one is null if a null string was written,
     * because readString returns null for it.
     */
    protected OdPair(Parcel in) {
        origin = in.readString();
        destination = in.readString();
    }

    public static final Creator<OdPair> CREATOR = new Creator<OdPair>() {
        @Override
        public OdPair createFromParcel(Parcel in) {
            return new OdPair(in);
        }

        @Override
        public OdPair[] newArray(int size) {
            return new OdPair[size];
        }
    };
}

/*
 * Stores a date type and from, to and exact date strings bound by Gson, and carries them through a
 * Parcel. Because the class name matches java.util.Date, code that uses both must fully qualify
 * one of them.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Date implements Parcelable {

    @SerializedName("fromDate")
    private String fromDate;
    @SerializedName("dateType")
    private String dateType;
    @SerializedName("toDate")
    private String toDate;
    @SerializedName("exactDate")
    private String exactDate;

    /**
     * This no-argument constructor lets Gson create an instance before it fills the fields; all
     * four strings stay null until set.
     */
    public Date() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them.
     */
    protected Date(Parcel in) {
        fromDate = in.readString();
        dateType = in.readString();
        toDate = in.readString();
        exactDate = in.readString();
    }

    public static final Creator<Date> CREATOR = new Creator<Date>() {
        @Override
        public Date createFromParcel(Parcel in) {
            return new Date(in);
        }

        @Override
        public Date[] newArray(int size) {
            return new Date[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fromDate);
        parcel.writeString(dateType);
        parcel.writeString(toDate);
        parcel.writeString(exactDate);
    }
}

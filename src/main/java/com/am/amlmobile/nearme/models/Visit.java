/*
 * Immutable pair of a start time and a duration that can travel through an Android Parcel.
 * VisitLocation keeps a list of these and sums their durations.
 */
package com.am.amlmobile.nearme.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Visit implements Parcelable {
    private long startTime;
    private long duration;

    public Visit(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }


    public long getDuration() {
        return duration;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The fields are written in this order, and the Parcel constructor reads them back in the
        // same order. Changing one side without the other scrambles the values.
        parcel.writeLong(startTime);
        parcel.writeLong(duration);
    }

    protected Visit(Parcel in) {
        startTime = in.readLong();
        duration = in.readLong();
    }

    public static final Creator<Visit> CREATOR = new Creator<Visit>() {
        @Override
        public Visit createFromParcel(Parcel in) {
            return new Visit(in);
        }

        @Override
        public Visit[] newArray(int size) {
            return new Visit[size];
        }
    };
}

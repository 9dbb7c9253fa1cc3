/*
 * Describes where something is available: either worldwide, or within the region given by a
 * RegionTitles object read from the JSON key "region". It makes that pair Parcelable.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AvailableLocation implements Parcelable {

    @SerializedName("isWorldwide")
    private boolean isWorldwide;
    @SerializedName("region")
    private RegionTitles regionTitles;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as the byte 1 or 0, and the constructor reads any non-zero byte back
        // as true.
        dest.writeByte(this.isWorldwide ? (byte) 1 : (byte) 0);
        // writeParcelable records the concrete class name before the contents, so readParcelable
        // needs a class loader that can load RegionTitles. A null value is allowed and reads back
        // as null.
        dest.writeParcelable(this.regionTitles, flags);
    }

    public AvailableLocation() {
    }

    protected AvailableLocation(Parcel in) {
        this.isWorldwide = in.readByte() != 0;
        this.regionTitles = in.readParcelable(RegionTitles.class.getClassLoader());
    }

    public static final Parcelable.Creator<AvailableLocation> CREATOR = new Parcelable.Creator<AvailableLocation>() {
        @Override
        public AvailableLocation createFromParcel(Parcel source) {
            return new AvailableLocation(source);
        }

        @Override
        public AvailableLocation[] newArray(int size) {
            return new AvailableLocation[size];
        }
    };
}

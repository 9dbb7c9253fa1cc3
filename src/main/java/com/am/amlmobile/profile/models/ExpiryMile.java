/*
 * Represents one bucket of miles and the date they expire, mapped by Gson and parcelled as a
 * string followed by an int.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiryMile implements Parcelable {
    /**
     * Defaults to an empty string rather than null when the JSON lacks the key.
     */
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate = "";

    /**
     * Gson builds this class through its public no-argument constructor, so -1 remains when the
     * JSON lacks miles. MemberProfilePageParam keeps only buckets with more than 0 miles, so such
     * a bucket is dropped.
     */
    @Expose
    @SerializedName("miles")
    private int miles = -1;

    public static final Parcelable.Creator<ExpiryMile> CREATOR = new Parcelable.Creator<ExpiryMile>() {
        @Override
        public ExpiryMile createFromParcel(Parcel in) {
            return new ExpiryMile(in);
        }

        @Override
        public ExpiryMile[] newArray(int size) {
            return new ExpiryMile[size];
        }
    };

    public ExpiryMile() {
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getMiles() {
        return miles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(expiryDate);
        dest.writeInt(miles);
    }

    protected ExpiryMile(Parcel in) {
        expiryDate = in.readString();
        miles = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

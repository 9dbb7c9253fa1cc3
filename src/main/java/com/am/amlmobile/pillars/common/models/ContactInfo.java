/*
 * Holds contact details and a region bound by Gson, and passes them between Android components as
 * a Parcelable; the constructor reads the fields back in the order writeToParcel writes them.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactInfo implements Parcelable {

    @SerializedName("email")
    private String email;
    @SerializedName("isWorldwide")
    private boolean isWorldwide;
    @SerializedName("phone")
    private String phone;
    @SerializedName("region")
    private RegionTitles regionTitles;
    @SerializedName("website")
    private String website;

    protected ContactInfo(Parcel in) {
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        isWorldwide = in.readByte() != 0;
        website = in.readString();
        phone = in.readString();
        // Null if no region was written, because writeParcelable writes a null marker instead of a
        // class name.
        regionTitles = in.readParcelable(RegionTitles.class.getClassLoader());
        email = in.readString();
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public RegionTitles getRegionTitles() {
        return regionTitles;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isWorldwide() {
        return isWorldwide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This is first in the stream, so it must also stay first in the constructor.
        parcel.writeByte((byte) (isWorldwide ? 1 : 0));
        parcel.writeString(website);
        parcel.writeString(phone);
        parcel.writeParcelable(regionTitles, i);
        parcel.writeString(email);
    }
}

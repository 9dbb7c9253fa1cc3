/*
 * Holds one branch of a partner, read from JSON through the Gson field names and passed between
 * Android components as a Parcelable.
 */
package com.am.amlmobile.promotion.details.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("city_code")
    @Expose
    private String cityCode;

    @SerializedName("sub_district")
    @Expose
    private String subDistrict;

    @SerializedName("sub_district_code")
    @Expose
    private String subDistrictCode;

    @SerializedName("new_branch")
    @Expose
    private boolean isNewBranch;

    /**
     * Reads fields in the exact order writeToParcel writes them. Any change to one side must be
     * made to the other.
     */
    protected Branch(Parcel in) {
        name = in.readString();
        city = in.readString();
        cityCode = in.readString();
        subDistrict = in.readString();
        subDistrictCode = in.readString();
        // The flag travels as one byte; any nonzero value reads back as true.
        isNewBranch = in.readByte() != 0;
    }

    public static final Creator<Branch> CREATOR = new Creator<Branch>() {
        @Override
        public Branch createFromParcel(Parcel in) {
            return new Branch(in);
        }

        @Override
        public Branch[] newArray(int size) {
            return new Branch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(city);
        parcel.writeString(cityCode);
        parcel.writeString(subDistrict);
        parcel.writeString(subDistrictCode);
        // The flag is written as 1 or 0, which the Parcel constructor reads back.
        parcel.writeByte((byte) (isNewBranch ? 1 : 0));
    }
}

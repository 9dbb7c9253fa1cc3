/*
 * Parcelable Gson model for a sub-district: a code, a name and its location-group strings, read
 * from the location-groups key. The list starts empty, so a missing key gives an empty list, and
 * setLocationGroups replaces the reference.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubDistrict implements Parcelable {

    @Expose
    @SerializedName("code")
    protected String code;

    @Expose
    @SerializedName("name")
    protected String name;

    @Expose
    @SerializedName("location-groups")
    protected List<String> locationGroups = new ArrayList<String>();

    /**
     * Reads the code, the name and then the string list, the order writeToParcel writes them; a
     * null list written out comes back as null.
     */
    protected SubDistrict(Parcel in) {
        code = in.readString();
        name = in.readString();
        locationGroups = in.createStringArrayList();
    }

    public static final Creator<SubDistrict> CREATOR = new Creator<SubDistrict>() {
        @Override
        public SubDistrict createFromParcel(Parcel in) {
            return new SubDistrict(in);
        }

        @Override
        public SubDistrict[] newArray(int size) {
            return new SubDistrict[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getLocationGroups() {
        return locationGroups;
    }

    public void setLocationGroups(List<String> locationGroups) {
        this.locationGroups = locationGroups;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        // writeStringList accepts a null list, pairing with createStringArrayList in the
        // constructor.
        dest.writeStringList(locationGroups);
    }
}

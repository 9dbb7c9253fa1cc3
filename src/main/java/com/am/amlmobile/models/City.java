/*
 * Parcelable city model filled by Gson from the JSON keys code, name, location-groups,
 * sub-districts and lang. The two lists start out empty and can be replaced through setters.
 * writeToParcel and the Parcel constructor must keep the same order: code, name, the string list,
 * the typed SubDistrict list, then language.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class City implements Parcelable {
    @Expose
    @SerializedName("code")
    protected String code;
    @Expose
    @SerializedName("name")
    protected String name;
    @Expose
    @SerializedName("location-groups")
    protected List<String> locationGroupList = new ArrayList<>();
    @Expose
    @SerializedName("sub-districts")
    protected List<SubDistrict> subDistrictList = new ArrayList<>();
    // Language
    @Expose
    @SerializedName("lang")
    protected String language;

    /**
     * Sub-districts are rebuilt through SubDistrict.CREATOR, matching writeTypedList below. A list
     * written as null is read back as null rather than as an empty list.
     */
    protected City(Parcel in) {
        code = in.readString();
        name = in.readString();
        locationGroupList = in.createStringArrayList();
        subDistrictList = in.createTypedArrayList(SubDistrict.CREATOR);
        language = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public List<String> getLocationGroupList() {
        return locationGroupList;
    }

    public void setLocationGroupList(List<String> locationGroupList) {
        this.locationGroupList = locationGroupList;
    }

    public List<SubDistrict> getSubDistrictList() {
        return subDistrictList;
    }

    public void setSubDistrictList(List<SubDistrict> subDistrictList) {
        this.subDistrictList = subDistrictList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor field by field, or the values would land in
        // the wrong fields.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeStringList(this.locationGroupList);
        dest.writeTypedList(this.subDistrictList);
        dest.writeString(this.language);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}

package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of the dining filter: a location (with the code of the area it lies in, if any) or a
 * cuisine. The code goes into the partner list query (DiningSearchCriteria); the name is shown.
 */
public class DiningFilterItem implements Parcelable {
    @SerializedName("code")
    private String code;

    @SerializedName("parentCode")
    private String parentCode;

    @SerializedName("name")
    private String name;

    public DiningFilterItem(String code, String parentCode, String name) {
        this.code = code;
        this.parentCode = parentCode;
        this.name = name;
    }

    protected DiningFilterItem(Parcel in) {
        code = in.readString();
        parentCode = in.readString();
        name = in.readString();
    }

    public static final Creator<DiningFilterItem> CREATOR = new Creator<DiningFilterItem>() {
        @Override
        public DiningFilterItem createFromParcel(Parcel in) {
            return new DiningFilterItem(in);
        }

        @Override
        public DiningFilterItem[] newArray(int size) {
            return new DiningFilterItem[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(parentCode);
        dest.writeString(name);
    }
}

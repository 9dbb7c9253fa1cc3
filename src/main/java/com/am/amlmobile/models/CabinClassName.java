/*
 * Parcelable holder of a cabin class code and its name, with plain getters and setters. Only code
 * and name are transferred through a Parcel.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CabinClassName implements Parcelable {
    private String code;
    private String name;

    public CabinClassName() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Code is written before name, and the Parcel constructor reads them in that same order;
        // swapping either side would exchange the two values.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected CabinClassName(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CabinClassName> CREATOR = new Creator<CabinClassName>() {
        @Override
        public CabinClassName createFromParcel(Parcel source) {
            return new CabinClassName(source);
        }

        @Override
        public CabinClassName[] newArray(int size) {
            return new CabinClassName[size];
        }
    };
}

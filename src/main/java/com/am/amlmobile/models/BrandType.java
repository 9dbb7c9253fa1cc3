/*
 * Holds a brand category's name and display title from JSON, and carries them across Android
 * components as a Parcelable. Only the title has a getter.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandType implements Parcelable,Serializable
{
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Reads name, then title, the same order writeToParcel writes them. Swapping either side would
     * exchange the two values.
     */
    protected BrandType(Parcel in)
    {
        name = in.readString();
        title = in.readString();
    }

    public String getTitle()
    {
        return title;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(title);
    }

    /**
     * Android finds this creator by field name, and its overrides delegate to the two helper
     * methods.
     */
    public static final Parcelable.Creator<BrandType> CREATOR = new Parcelable.Creator<BrandType>()
    {
        public BrandType readBrandType(Parcel inputParcel)
        {
            return new BrandType(inputParcel);
        }

        public BrandType[] newBrandTypeArray(int size)
        {
            return new BrandType[size];
        }

        @Override public BrandType createFromParcel(Parcel source)
        {
            return readBrandType(source);
        }

        @Override public BrandType[] newArray(int size)
        {
            return newBrandTypeArray(size);
        }
    };
}

/*
 * Gson model of one brand type with an image, a logo, a name, a tagline and a title; it travels as
 * a Parcelable whose field order is fixed by writeToParcel and its Parcel constructor.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subcategory implements Parcelable {

    public static final Creator<Subcategory> CREATOR = new Creator<Subcategory>() {
        @Override
        public Subcategory createFromParcel(Parcel in) {
            return new Subcategory(in);
        }

        @Override
        public Subcategory[] newArray(int size) {
            return new Subcategory[size];
        }
    };
    @Expose
    @SerializedName("image")
    protected Image  image;
    @Expose
    @SerializedName("logo")
    protected Image  logo;
    @Expose
    @SerializedName("name")
    protected String name;
    @Expose
    @SerializedName("tagline")
    protected String tagline;
    @Expose
    @SerializedName("title")
    protected String title;

    /**
     * Both images are read with Image's class loader, before the three strings, matching the write
     * order; reordering either side would put values into the wrong fields.
     */
    protected Subcategory(Parcel in) {
        image   = in.readParcelable(Image.class.getClassLoader());
        logo    = in.readParcelable(Image.class.getClassLoader());
        name    = in.readString();
        tagline = in.readString();
        title   = in.readString();
    }

    /**
     * Only name and title have getters; image, logo and tagline are protected and reachable from
     * subclasses and this package.
     */
    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(image, i);
        parcel.writeParcelable(logo, i);
        parcel.writeString(name);
        parcel.writeString(tagline);
        parcel.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Gson model for a dining brand type (name, title, tagline, image and logo) that also moves
 * between Android components as a Parcelable.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiningBrandType implements Parcelable {
    @SerializedName("name")
    @Expose
    protected String name;
    @SerializedName("title")
    @Expose
    protected String title;
    @SerializedName("image")
    @Expose
    protected Image image;
    @SerializedName("logo")
    @Expose
    protected Image logo;
    @SerializedName("tagline")
    @Expose
    protected String tagline;

    /**
     * Reads image, logo, name, tagline, then title, the exact order writeToParcel writes them. The
     * field declaration order does not matter here. Reordering either method on its own shifts
     * every following value into the wrong field.
     */
    protected DiningBrandType(Parcel in) {
        // Passing the Image class loader lets the nested Parcelable be rebuilt.
        image = in.readParcelable(Image.class.getClassLoader());
        logo = in.readParcelable(Image.class.getClassLoader());
        name = in.readString();
        tagline = in.readString();
        title = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(image, flags);
        dest.writeParcelable(logo, flags);
        dest.writeString(name);
        dest.writeString(tagline);
        dest.writeString(title);
    }

    public static final Creator<DiningBrandType> CREATOR = new Creator<DiningBrandType>() {
        @Override
        public DiningBrandType createFromParcel(Parcel in) {
            return new DiningBrandType(in);
        }

        @Override
        public DiningBrandType[] newArray(int size) {
            return new DiningBrandType[size];
        }
    };
}

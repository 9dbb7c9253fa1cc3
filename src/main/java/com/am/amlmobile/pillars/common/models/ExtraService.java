/*
 * Stores a title, a description and an image bound from JSON by Gson, and carries them through a
 * Parcel in the order image, description, title.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.SerializedName;

public class ExtraService implements Parcelable {

    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private Image image;
    @SerializedName("title")
    private String title;

    /**
     * Lets Gson create the object before it sets fields from JSON; nothing is initialised here.
     */
    public ExtraService() {
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(image, i);
        parcel.writeString(description);
        parcel.writeString(title);
    }

    /**
     * Reads in the same image, description, title order that writeToParcel uses; swapping the two
     * string reads would silently exchange description and title.
     */
    protected ExtraService(Parcel in) {
        image = in.readParcelable(Image.class.getClassLoader());
        description = in.readString();
        title = in.readString();
    }

    public static final Creator<ExtraService> CREATOR = new Creator<ExtraService>() {
        @Override
        public ExtraService createFromParcel(Parcel in) {
            return new ExtraService(in);
        }

        @Override
        public ExtraService[] newArray(int size) {
            return new ExtraService[size];
        }
    };
}

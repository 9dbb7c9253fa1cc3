/*
 * Holds one earning instruction, a text content plus an image, parsed from the content and image
 * keys. It can be passed as a Parcelable or through Java serialization.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HowToEarnGroup_ implements Parcelable, Serializable {
    @SerializedName("image")
    @Expose
    private Image image;
    @SerializedName("content")
    @Expose
    private String content;

    /**
     * Reads content before image, the same order writeToParcel uses; swapping either side alone
     * would misread both values.
     */
    protected HowToEarnGroup_(Parcel in) {
        content = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    public static final Creator<HowToEarnGroup_> CREATOR = new Creator<HowToEarnGroup_>() {
        @Override
        public HowToEarnGroup_ createFromParcel(Parcel in) {
            return new HowToEarnGroup_(in);
        }

        @Override
        public HowToEarnGroup_[] newArray(int size) {
            return new HowToEarnGroup_[size];
        }
    };

    public String getContent() {
        return content;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeParcelable(image, flags);
    }
}

/*
 * Stores text content and an image bound by Gson, and carries them through a Parcel with the image
 * first, then the content.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.SerializedName;

public class HowToRedeem implements Parcelable {

    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private Image image;

    /**
     * Gson creates the object through this constructor; both fields start as null.
     */
    public HowToRedeem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(image, i);
        parcel.writeString(content);
    }

    /**
     * Reads the image before the content to match writeToParcel; readParcelable returns null when
     * a null image was written.
     */
    protected HowToRedeem(Parcel in) {
        image = in.readParcelable(Image.class.getClassLoader());
        content = in.readString();
    }

    public static final Creator<HowToRedeem> CREATOR = new Creator<HowToRedeem>() {
        @Override
        public HowToRedeem createFromParcel(Parcel in) {
            return new HowToRedeem(in);
        }

        @Override
        public HowToRedeem[] newArray(int size) {
            return new HowToRedeem[size];
        }
    };
}

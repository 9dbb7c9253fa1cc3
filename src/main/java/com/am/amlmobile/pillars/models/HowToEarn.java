/*
 * Parcelable Gson model of one how-to-earn entry: text content plus an optional Image, written to
 * and read from a Parcel as a string followed by the image.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HowToEarn implements Parcelable {

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("image")
    @Expose
    private Image image;

    public static final Creator<HowToEarn> CREATOR = new Creator<HowToEarn>() {
        @Override
        public HowToEarn createFromParcel(Parcel in) {
            return new HowToEarn(in);
        }

        @Override
        public HowToEarn[] newArray(int size) {
            return new HowToEarn[size];
        }
    };

    /**
     * Reads content then image with Image's class loader, matching the order in writeToParcel.
     */
    protected HowToEarn(Parcel in) {
        content = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns an empty string, not null, when no image was supplied; otherwise asks the Image for
     * its "d_319_319" rendition URL.
     */
    public String getImageUrl() {
        String url = "";
        if (null != image) {
            url = image.getRenditionUrl("d_319_319");
        }
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Parcelable tip model with text content, a URL, and background and logo images, filled by Gson
 * from the matching JSON keys. Parcelling carries content, url, backgroundImage and logoImage in
 * that fixed order.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceTip implements Parcelable {
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("backgroundImage")
    private Image backgroundImage;
    @Expose
    @SerializedName("logoImage")
    private Image logoImage;

    /**
     * Images are read with Image's class loader, which readParcelable needs to find the Image
     * CREATOR.
     */
    protected FinanceTip(Parcel in) {
        content = in.readString();
        url = in.readString();
        backgroundImage = in.readParcelable(Image.class.getClassLoader());
        logoImage = in.readParcelable(Image.class.getClassLoader());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Image getLogoImage() {
        return logoImage;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor above; a mismatch would put values into the wrong
        // fields.
        dest.writeString(content);
        dest.writeString(url);
        dest.writeParcelable(backgroundImage, flags);
        dest.writeParcelable(logoImage, flags);
    }

    public Image getBackgroundImage() {
        return backgroundImage;
    }

    public static final Creator<FinanceTip> CREATOR = new Creator<FinanceTip>() {
        @Override
        public FinanceTip createFromParcel(Parcel in) {
            return new FinanceTip(in);
        }

        @Override
        public FinanceTip[] newArray(int size) {
            return new FinanceTip[size];
        }
    };
}

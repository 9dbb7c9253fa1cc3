/*
 * Stores a travel-redeem link (URL, title, Image) and moves it through a Parcel. writeToParcel
 * writes url, title and image, and the Parcel constructor reads them back in that same order, with
 * CREATOR building instances for the platform.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A travel-redeem link of the content pack ("TRP"): its label, its picture and the URL it opens,
 * whose {language} and {iredeem_language} placeholders are filled in when shown.
 */
public class TRP implements Parcelable {

    private String url;
    private String title;
    private Image image;

    public TRP() {
    }

    protected TRP(Parcel in) {
        // URL first, then title: both are strings, so reading them in another order than
        // writeToParcel would swap them without any error.
        url = in.readString();
        title = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeParcelable(image, flags);
    }

    public static final Creator<TRP> CREATOR = new Creator<TRP>() {
        @Override
        public TRP createFromParcel(Parcel source) {
            return new TRP(source);
        }

        @Override
        public TRP[] newArray(int size) {
            return new TRP[size];
        }
    };
}

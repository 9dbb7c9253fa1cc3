/*
 * Parcelable link model with a URL, a title, a label and an optional image. setLocalizedUrl fills
 * the language into a URL template, with special cases for some languages. getImageUrl returns an
 * image rendition URL or an empty string. The Parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ExternalLink implements Parcelable {
    private String url;
    private String title;
    private String label;
    private Image image;

    public ExternalLink() {
    }

    /**
     * Replaces every "{language}" in url with the adjusted language. For example, "en" on a URL
     * containing "shop.points.example" becomes "default", and "ko" becomes "kr"; any other
     * language is used as given. Neither argument may be null.
     */
    public void setLocalizedUrl(String lang, String url) {
        if (lang.equals("en") && url.contains("shop.points.example")) {
            lang = "default";
        } else if (lang.equals("ko")) {
            lang = "kr";
        }
        this.url = url.replace("{language}", lang);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in order url, title, label, image; the constructor reads image with Image's
        // class loader.
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.label);
        dest.writeParcelable(this.image, flags);
    }

    protected ExternalLink(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.label = in.readString();
        this.image = in.readParcelable(Image.class.getClassLoader());
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Returns an empty string when no image is set, rather than null.
     */
    public String getImageUrl() {
        if (this.image != null) {
            return this.image.getRenditionUrl("d_1280_1280");
        }
        return "";
    }

    public static final Parcelable.Creator<ExternalLink> CREATOR = new Parcelable.Creator<ExternalLink>() {
        @Override
        public ExternalLink createFromParcel(Parcel source) {
            return new ExternalLink(source);
        }

        @Override
        public ExternalLink[] newArray(int size) {
            return new ExternalLink[size];
        }
    };
}

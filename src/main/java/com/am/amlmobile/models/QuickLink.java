/*
 * Moves a quick link's title, target URL and Image through a Parcel, writing them in writeToParcel
 * and reading them back in the Parcel constructor. The setters let a link be filled field by field
 * after the no-argument constructor.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A quick link of the content pack: its title, the page it opens and its picture. */
public class QuickLink implements Parcelable {

    private String title;
    private String url;
    private Image image;

    public QuickLink() {
    }

    protected QuickLink(Parcel in) {
        // Fields are read in the exact order writeToParcel writes them; swapping title and url
        // here would swap them silently, since both are strings.
        title = in.readString();
        url = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
        dest.writeString(title);
        dest.writeString(url);
        dest.writeParcelable(image, flags);
    }

    public static final Creator<QuickLink> CREATOR = new Creator<QuickLink>() {
        @Override
        public QuickLink createFromParcel(Parcel source) {
            return new QuickLink(source);
        }

        @Override
        public QuickLink[] newArray(int size) {
            return new QuickLink[size];
        }
    };
}

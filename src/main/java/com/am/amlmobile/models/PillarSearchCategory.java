/*
 * Carries a pillar's search category (title, code and an Image) through a Parcel. writeToParcel
 * writes the three fields, the Parcel constructor reads them back, and CREATOR builds instances
 * and arrays for the platform.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A search category of a pillar in the content pack: its title, code and picture. */
public class PillarSearchCategory implements Parcelable {

    private String title;
    private String code;
    private Image image;

    public PillarSearchCategory() {
    }

    protected PillarSearchCategory(Parcel in) {
        title = in.readString();
        code = in.readString();
        // The Image class's loader lets the Parcel find Image's own CREATOR; the order title,
        // code, image must match writeToParcel.
        image = in.readParcelable(Image.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(code);
        // The flags are passed on so Image writes itself under the same conditions as this object.
        dest.writeParcelable(image, flags);
    }

    public static final Creator<PillarSearchCategory> CREATOR = new Creator<PillarSearchCategory>() {
        @Override
        public PillarSearchCategory createFromParcel(Parcel source) {
            return new PillarSearchCategory(source);
        }

        @Override
        public PillarSearchCategory[] newArray(int size) {
            return new PillarSearchCategory[size];
        }
    };
}

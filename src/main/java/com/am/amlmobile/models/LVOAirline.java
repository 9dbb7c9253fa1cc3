/*
 * An airline whose code and name come from Gson ("airlineCode" and "carrierName"). A preferred
 * flag and a logo Image are set through setters, and the object is carried as a Parcelable.
 * getImageUrl passes the logo lookup to Image.getRenditionUrl.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LVOAirline implements Parcelable{

    @SerializedName("airlineCode")
    private String code;

    @SerializedName("carrierName")
    private String name;

    private boolean preferred;

    private Image image;

    /**
     * The order must match writeToParcel: code, name, image, then the preferred flag as one byte.
     */
    protected LVOAirline(Parcel in) {
        code = in.readString();
        name = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        preferred = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        dest.writeByte((byte) (preferred ? 1 : 0));
    }

    public static final Creator<LVOAirline> CREATOR = new Creator<LVOAirline>() {
        @Override
        public LVOAirline createFromParcel(Parcel in) {
            return new LVOAirline(in);
        }

        @Override
        public LVOAirline[] newArray(int size) {
            return new LVOAirline[size];
        }
    };


    public String getCode() {
        return code;
    }

    /**
     * Asks for the "d_319_319" rendition, so the result gets Image's "d_" fallback and timestamp
     * suffix. With no image set, it returns an empty string, not null.
     */
    public String getImageUrl() {
        if (image != null) {
            return image.getRenditionUrl("d_319_319");
        }

        return "";
    }

    public String getName() {
        return name;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }
}

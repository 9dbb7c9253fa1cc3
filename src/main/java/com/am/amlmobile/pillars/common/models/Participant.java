/*
 * Holds one participant record that Gson binds from JSON: an id, a name, descriptive strings, a
 * new flag and three optional images. writeToParcel and the protected constructor go through the
 * ten fields in one shared order that mixes images, strings and a byte, so any field that is added
 * or moved must change in both places together. The images go through writeParcelable, so each one
 * can be null and comes back as null.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.SerializedName;

public class Participant implements Parcelable {

    @SerializedName("bannerImage")
    private Image bannerImage;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private String id;
    @SerializedName("isNew")
    private boolean isNew;
    @SerializedName("logoImage")
    private Image logoImage;
    @SerializedName("name")
    private String name;
    @SerializedName("pillar")
    private String pillar;
    @SerializedName("productType")
    private String productType;
    @SerializedName("smallBrandImage")
    private Image smallBrandImage;
    @SerializedName("type")
    private String type;

    public Participant() {
    }

    public String getId() {
        return id;
    }

    public Image getLogoImage() {
        return logoImage;
    }

    public String getName() {
        return name;
    }

    public String getPillar() {
        return pillar;
    }

    public Image getSmallBrandImage() {
        return smallBrandImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(bannerImage, i);
        parcel.writeString(pillar);
        parcel.writeParcelable(logoImage, i);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(id);
        // The boolean is written as byte 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte((byte) (isNew ? 1 : 0));
        parcel.writeString(type);
        parcel.writeParcelable(smallBrandImage, i);
        parcel.writeString(productType);
    }

    /**
     * Reads in exactly the write order: bannerImage, pillar, logoImage, name, description, id,
     * isNew, type, smallBrandImage, productType. Reading a string where an image was written would
     * misread the rest of the parcel.
     */
    protected Participant(Parcel in) {
        bannerImage = in.readParcelable(Image.class.getClassLoader());
        pillar = in.readString();
        logoImage = in.readParcelable(Image.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        id = in.readString();
        isNew = in.readByte() != 0;
        type = in.readString();
        smallBrandImage = in.readParcelable(Image.class.getClassLoader());
        productType = in.readString();
    }

    public static final Creator<Participant> CREATOR = new Creator<Participant>() {
        @Override
        public Participant createFromParcel(Parcel in) {
            return new Participant(in);
        }

        @Override
        public Participant[] newArray(int size) {
            return new Participant[size];
        }
    };
}

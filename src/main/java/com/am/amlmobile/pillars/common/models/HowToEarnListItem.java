/*
 * Holds one entry with text content, an image and a selected flag, bound by Gson, editable through
 * setters and carried through a Parcel. The flag is a boxed Boolean, so its three states,
 * including null, survive parcelling.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.SerializedName;

public class HowToEarnListItem implements Parcelable {

    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private Image image;
    /**
     * Boxed so that an absent value stays null instead of defaulting to false.
     */
    @SerializedName("selected")
    private Boolean selected;

    public HowToEarnListItem() {
    }

    public String getContent() {
        return content;
    }

    public Image getImage() {
        return image;
    }

    public Boolean getSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(image, i);
        parcel.writeString(content);
        // 0 = null, 1 = true, 2 = false
        parcel.writeByte((byte) (selected == null ? 0 : selected ? 1 : 2));
    }

    protected HowToEarnListItem(Parcel in) {
        image = in.readParcelable(Image.class.getClassLoader());
        content = in.readString();
        byte tmpSelect = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // the 2 written for false, gives false.
        selected = tmpSelect == 0 ? null : tmpSelect == 1;
    }

    public static final Creator<HowToEarnListItem> CREATOR = new Creator<HowToEarnListItem>() {
        @Override
        public HowToEarnListItem createFromParcel(Parcel in) {
            return new HowToEarnListItem(in);
        }

        @Override
        public HowToEarnListItem[] newArray(int size) {
            return new HowToEarnListItem[size];
        }
    };

    /**
     * Null is allowed here and is parcelled as byte 0.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}

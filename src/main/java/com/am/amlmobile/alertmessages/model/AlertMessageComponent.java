/*
 * Holds one body block of a message and carries it through a Parcel. Gson fills the type and
 * markup by their serialized names, while the image list has no Gson annotation and is set through
 * setImageList. Parcelling writes type, markup and images, and the Parcel constructor reads them
 * back in that same order.
 */
package com.am.amlmobile.alertmessages.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of an alert message's body: an "html" block with its markup, or an "image" block with
 * its images (each image's caption kept as its version, see AlertMessageComponentDeserializer).
 */
public class AlertMessageComponent implements Parcelable {
    /**
     * Starts as empty so a block built by the no-argument constructor has a non-null type even
     * when its JSON lacks the key.
     */
    @Expose
    @SerializedName("contentType")
    private String contentType = "";

    @Expose
    @SerializedName("htmlContent")
    private String htmlContent = "";

    private List<Image> imageList = new ArrayList<>();

    public AlertMessageComponent() {
    }

    /**
     * Must read in the order writeToParcel writes, or each value lands in the wrong field; a null
     * string written there comes back null and replaces the empty default.
     */
    protected AlertMessageComponent(Parcel in) {
        contentType = in.readString();
        htmlContent = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        imageList = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Creator<AlertMessageComponent> CREATOR = new Creator<AlertMessageComponent>() {
        @Override
        public AlertMessageComponent createFromParcel(Parcel in) {
            return new AlertMessageComponent(in);
        }

        @Override
        public AlertMessageComponent[] newArray(int size) {
            return new AlertMessageComponent[size];
        }
    };

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(contentType);
        dest.writeString(htmlContent);
        dest.writeTypedList(imageList);
    }
}

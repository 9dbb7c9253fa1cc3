/*
 * Holds one promotion record that Gson builds from JSON, with each field bound to the key in its
 * @SerializedName, and sends it between Android components as a Parcelable. writeToParcel writes
 * the strings, the nested Image and EarnCriteria parcelables and the typed list of small images in
 * one fixed order. The protected constructor, called by CREATOR, reads them back in that same
 * order. The getters return the stored references, so a caller that changes the returned list
 * changes this object.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonPromotion implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private Image image;
    @SerializedName("largeImage")
    private Image largeImage;
    @SerializedName("offerType")
    private String offerType;
    @SerializedName("periodFrom1")
    private String periodFrom1;
    @SerializedName("periodTitle1")
    private String periodTitle1;
    @SerializedName("periodTo1")
    private String periodTo1;
    @SerializedName("rewardType")
    private String rewardType;
    @SerializedName("smallImages")
    private List<Image> smallImages;
    @SerializedName("tagline")
    private String tagline;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("websiteUrl")
    private String websiteUrl;
    @SerializedName("criterion")
    private EarnCriteria criterion;

    /**
     * Rebuilds a promotion from a parcel. Each read must stay at the same position as its write in
     * writeToParcel, because a Parcel carries no field names and a shifted read would, for
     * example, put the tagline string into periodTo1.
     */
    protected CommonPromotion(Parcel in) {
        id = in.readString();
        title = in.readString();
        tagline = in.readString();
        periodTo1 = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        // Null when a null list was written, because writeTypedList marks a null list and
        // createTypedArrayList returns null for that marker.
        smallImages = in.createTypedArrayList(Image.CREATOR);
        largeImage = in.readParcelable(Image.class.getClassLoader());
        periodFrom1 = in.readString();
        criterion = in.readParcelable(EarnCriteria.class.getClassLoader());
        periodTitle1 = in.readString();
        rewardType = in.readString();
        offerType = in.readString();
        type = in.readString();
        websiteUrl = in.readString();
    }

    /**
     * The framework and readParcelable use this to build instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<CommonPromotion> CREATOR = new Creator<CommonPromotion>() {
        @Override
        public CommonPromotion createFromParcel(Parcel in) {
            return new CommonPromotion(in);
        }

        @Override
        public CommonPromotion[] newArray(int size) {
            return new CommonPromotion[size];
        }
    };

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public Image getLargeImage() {
        return largeImage;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getTagline() {
        return tagline;
    }

    public String getTitle() {
        return title;
    }

    public List<Image> getSmallImages() {
        return smallImages;
    }

    public String getType() {
        return type;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(tagline);
        parcel.writeString(periodTo1);
        parcel.writeParcelable(image, i);
        // Pairs with createTypedArrayList(Image.CREATOR) in the constructor. Typed lists are
        // written without class names, so every element must be an Image.
        parcel.writeTypedList(smallImages);
        parcel.writeParcelable(largeImage, i);
        parcel.writeString(periodFrom1);
        parcel.writeParcelable(criterion, i);
        parcel.writeString(periodTitle1);
        parcel.writeString(rewardType);
        parcel.writeString(offerType);
        parcel.writeString(type);
        parcel.writeString(websiteUrl);
    }
}

/*
 * Extends the dining and retail partner model with campaign data: categories, how-to-earn groups,
 * coordinates, and images for the enabled and disabled states. CampaignCheckInEarnRecord finds
 * these merchants by child id to name check-in earns, and getName turns underscores into spaces
 * for display. Parcel data is the parent's first, then the six fields here in one order shared by
 * the constructor and writeToParcel. The image URL helpers return an empty string when an image is
 * absent.
 */
package com.am.amlmobile.blockchain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.models.HowToEarnGroup;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CampaignMerchant extends DiningRetailPartner {
    @SerializedName("category") private List<Category> categoryList;
    @SerializedName("how_to_earn_groups") private List<HowToEarnGroup> howToEarnGroupList;
    /**
     * These are boxed Double values, so Gson leaves them null when the JSON has no latitude or
     * longitude.
     */
    @SerializedName("latitude") private Double latitude;
    @SerializedName("longitude") private Double longitude;
    @SerializedName("imageEnabled") private Image imageEnabled;
    @SerializedName("imageDisabled") private Image imageDisabled;

    public CampaignMerchant(Parcel in) {
        super(in);
        categoryList = in.createTypedArrayList(Category.CREATOR);
        howToEarnGroupList = in.createTypedArrayList(HowToEarnGroup.CREATOR);
        // readDouble returns a primitive that is autoboxed, so after a parcel round trip the
        // coordinates are non-null objects.
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Image's class loader is passed so readParcelable can find Image's CREATOR when
        // unmarshalling.
        imageEnabled = in.readParcelable(Image.class.getClassLoader());
        imageDisabled = in.readParcelable(Image.class.getClassLoader());

    }

    public Image getImageDisabled() {
        return imageDisabled;
    }

    public String getImageDisabledUrl() {
        // Requests the rendition URL with an empty rendition name. A missing image yields an empty
        // string rather than null, which lets callers use the value directly.
        return null != imageDisabled ? imageDisabled.getRenditionUrl("") : "";
    }

    public Image getImageEnabled() {
        return imageEnabled;
    }

    public String getImageEnabledUrl() {
        return null != imageEnabled ? imageEnabled.getRenditionUrl("") : "";
    }

    @Override
    public String getName() {
        // Replaces every underscore in the parent's name, so A_B_C becomes A B C.
        return super.getName().replace("_", " ");
    }

    @Override
    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<HowToEarnGroup> getHowToEarnGroupList() {
        return howToEarnGroupList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first so that the constructor's super(in) consumes it before the
        // reads of the fields declared here.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(categoryList);
        dest.writeTypedList(howToEarnGroupList);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeParcelable(imageEnabled, flags);
        dest.writeParcelable(imageDisabled, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<CampaignMerchant> CREATOR = new Parcelable.Creator<CampaignMerchant>() {
        @Override
        public CampaignMerchant createFromParcel(Parcel in) {
            return new CampaignMerchant(in);
        }

        @Override
        public CampaignMerchant[] newArray(int size) {
            return new CampaignMerchant[size];
        }
    };
}

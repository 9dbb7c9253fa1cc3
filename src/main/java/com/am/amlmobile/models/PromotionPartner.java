/*
 * Parcelable Gson model for a partner as shown on a promotion: an id, a brand name, a new-brand
 * flag, subcategory strings, logo and thumbnail images, and its branches. The URL getters turn the
 * images into named renditions and return an empty string when an image is missing. writeToParcel
 * and the Parcel constructor must write and read the seven fields in the same order.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.promotion.details.models.Branch;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromotionPartner implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "brand_name")
    private String partnerName;

    @Expose
    @SerializedName(value = "new_brand")
    private boolean isNewPartner;

    /**
     * Subcategories come from the brand_type key and start empty, so a missing key yields an empty
     * list; setSubcategories may replace it.
     */
    @Expose
    @SerializedName(value = "brand_type")
    private List<String> subcategories = new ArrayList<String>();

    @Expose
    @SerializedName(value = "logo_image")
    private Image logo;

    @Expose
    @SerializedName(value = "image_thumbnail")
    private Image thumbnail;

    @Expose
    @SerializedName(value = "branch_list")
    private List<Branch> branchList = new ArrayList<Branch>();

    protected PromotionPartner(Parcel in) {
        id = in.readString();
        partnerName = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isNewPartner = in.readByte() != 0;
        subcategories = in.createStringArrayList();
        logo = in.readParcelable(Image.class.getClassLoader());
        thumbnail = in.readParcelable(Image.class.getClassLoader());
        // Branches are rebuilt with Branch.CREATOR, mirroring writeTypedList in writeToParcel.
        branchList = in.createTypedArrayList(Branch.CREATOR);
    }

    public static final Creator<PromotionPartner> CREATOR = new Creator<PromotionPartner>() {
        @Override
        public PromotionPartner createFromParcel(Parcel in) {
            return new PromotionPartner(in);
        }

        @Override
        public PromotionPartner[] newArray(int size) {
            return new PromotionPartner[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * Returns the logo's named rendition URL, or "" rather than null when no logo was parsed.
     */
    public String getLogoUrl() {
        if (null != logo)
            return logo.getRenditionUrl("d_330_240");

        return "";
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getThumbnailUrl() {

        if (null != thumbnail)
            return thumbnail.getRenditionUrl("d_750_1334");

        return "";
    }

    public boolean isNewPartner() {
        return isNewPartner;
    }

    public List<Branch> getBranchList() {
        return branchList;
    }

    public List<String> getSubcategories() {
        return subcategories;
    }

    /**
     * Stores the caller's list reference rather than a copy, so that list becomes the partner's
     * own.
     */
    public void setBranchList(List<Branch> branchList) {
        this.branchList = branchList;
    }

    public void setSubcategories(List<String> subcategories) {
        this.subcategories = subcategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(partnerName);
        dest.writeByte((byte) (isNewPartner ? 1 : 0));
        dest.writeStringList(subcategories);
        dest.writeParcelable(logo, flags);
        dest.writeParcelable(thumbnail, flags);
        dest.writeTypedList(branchList);
    }
}

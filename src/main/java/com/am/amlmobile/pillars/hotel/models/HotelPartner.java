/*
 * Models one hotel partner on top of Partner, adding images, text, earn criteria, how-to-earn
 * groups and related partners, most of them filled by Gson from the JSON keys shown. It is
 * Parcelable: writeToParcel and the Parcel constructor move the same fields in the same order
 * after the superclass data, and CREATOR builds instances through that constructor. The URL
 * getters turn the stored Image objects into rendition URLs, using "" or an empty list when an
 * image is absent. The has* methods treat a null list and an empty list alike.
 */
package com.am.amlmobile.pillars.hotel.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.pillars.models.EarnCriteria;
import com.am.amlmobile.pillars.models.HowToEarnGroup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelPartner extends Partner {

    @SerializedName("bannerImages")
    @Expose
    private List<Image> bannerImages;

    @Expose
    @SerializedName("image")
    private Image image;

    /**
     * Source list for getImageUrls; it can stay null when the JSON omits the key.
     */
    @SerializedName("hotel_brand_images")
    @Expose
    private ArrayList<Image> imageList;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    @SerializedName("hotel_brand_three_sixty_images")
    @Expose
    private ArrayList<Image> hotelPartnerThreeSixtyImages;

    @SerializedName("earn_criteria")
    @Expose
    private ArrayList<EarnCriteria> earnCriteriaList;

    /**
     * Starts as an empty list so hasHowToEarnGroups is false rather than failing when JSON omits
     * the key. Gson or the Parcel constructor may still replace it, including with null.
     */
    @SerializedName("how_to_earn_groups")
    @Expose
    private List<HowToEarnGroup> howToEarnGroups = new ArrayList<>();

    @SerializedName("hotel_group_logo_image")
    @Expose
    private Image hotelGroupLogoImage;

    @SerializedName("other_brands")
    @Expose
    private ArrayList<HotelPartner> otherHotelPartners;

    /**
     * Lets Android rebuild a HotelPartner, including nested other_brands partners, which are read
     * back through this same CREATOR.
     */
    public static final Parcelable.Creator<HotelPartner> CREATOR = new Parcelable.Creator<HotelPartner>() {
        @Override
        public HotelPartner createFromParcel(Parcel source) {
            return new HotelPartner(source);
        }

        @Override
        public HotelPartner[] newArray(int size) {
            return new HotelPartner[size];
        }
    };

    /**
     * Each read must mirror writeToParcel exactly, first super(in) and then image through
     * bannerImages. Swapping any two reads misaligns every later field. A list written as null
     * comes back null from createTypedArrayList.
     */
    protected HotelPartner(Parcel in) {
        super(in);
        image = in.readParcelable(Image.class.getClassLoader());
        imageList = in.createTypedArrayList(Image.CREATOR);
        description = in.readString();
        remarks = in.readString();
        howToEarnGroups = in.createTypedArrayList(HowToEarnGroup.CREATOR);
        hotelPartnerThreeSixtyImages = in.createTypedArrayList(Image.CREATOR);
        earnCriteriaList = in.createTypedArrayList(EarnCriteria.CREATOR);
        otherHotelPartners = in.createTypedArrayList(HotelPartner.CREATOR);
        hotelGroupLogoImage = in.readParcelable(Image.class.getClassLoader());
        bannerImages = in.createTypedArrayList(Image.CREATOR);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Image> getBannerImages() {
        return bannerImages;
    }

    public ArrayList<EarnCriteria> getEarnCriteriaList() {
        return earnCriteriaList;
    }

    public ArrayList<Image> getHotelPartnerThreeSixtyImages() {
        return hotelPartnerThreeSixtyImages;
    }

    public List<HowToEarnGroup> getHowToEarnGroups() {
        return howToEarnGroups;
    }

    public ArrayList<Image> getImageList() {
        return imageList;
    }

    /**
     * Builds a new list of rendition URLs, one per image and in the same order, using the
     * "d_750_1334" key. A null imageList gives an empty list, never null, so callers can check
     * size() directly.
     */
    public List<String> getImageUrls() {
        List<String> imageUrls = new ArrayList<>();
        if (imageList != null) {
            for (Image image : imageList) {
                imageUrls.add(image.getRenditionUrl("d_750_1334"));
            }
        }

        return imageUrls;
    }

    public ArrayList<HotelPartner> getOtherHotelPartners() {
        return otherHotelPartners;
    }

    public String getDescription() {
        return description;
    }

    public void setEarnCriteriaList(ArrayList<EarnCriteria> earnCriteriaList) {
        this.earnCriteriaList = earnCriteriaList;
    }

    public void setHotelPartnerThreeSixtyImages(
            ArrayList<Image> hotelPartnerThreeSixtyImages) {
        this.hotelPartnerThreeSixtyImages = hotelPartnerThreeSixtyImages;
    }

    public void setHowToEarnGroups(List<HowToEarnGroup> howToEarnGroups) {
        this.howToEarnGroups = howToEarnGroups;
    }

    public void setImageList(ArrayList<Image> imageList) {
        this.imageList = imageList;
    }

    public void setOtherHotelPartners(ArrayList<HotelPartner> otherHotelPartners) {
        this.otherHotelPartners = otherHotelPartners;
    }

    /**
     * Gives the group logo's "d_300_300" rendition URL, or "" when no group logo image was
     * supplied.
     */
    public String getHotelGroupLogoUrl() {
        if (hotelGroupLogoImage != null) {
            return hotelGroupLogoImage.getRenditionUrl("d_300_300");
        }
        else {
            return "";
        }
    }

    public Image getImage(){
        return image;
    }

    /**
     * Gives the main image's "d_300_240" rendition URL, or "" when image is null.
     */
    public String getImageThumbnailUrl() {
        if (image != null) {
            return image.getRenditionUrl("d_300_240");
        } else {
            return "";
        }
    }

    /**
     * Takes the logo image from Partner's getLogoImage and returns its "d_300_300" rendition URL,
     * or "" when there is none.
     */
    public String getLogoUrl() {
        Image image = getLogoImage();
        if (image != null) {
            return image.getRenditionUrl("d_300_300");
        } else {
            return "";
        }
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor reads back. Any
     * field added to one must be added at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(image, flags);
        dest.writeTypedList(imageList);
        dest.writeString(description);
        dest.writeString(remarks);
        dest.writeTypedList(howToEarnGroups);
        dest.writeTypedList(hotelPartnerThreeSixtyImages);
        dest.writeTypedList(earnCriteriaList);
        dest.writeTypedList(otherHotelPartners);
        dest.writeParcelable(hotelGroupLogoImage, flags);
        dest.writeTypedList(bannerImages);
    }

    /**
     * True only for a non-null list with at least one entry.
     */
    public boolean hasEarnCriteria() {
        return earnCriteriaList != null && earnCriteriaList.size() > 0;
    }

    public boolean hasHowToEarnGroups() {
        return howToEarnGroups != null && howToEarnGroups.size() > 0;
    }

    public boolean hasOtherHotelPartners() {
        return otherHotelPartners != null && otherHotelPartners.size() > 0;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

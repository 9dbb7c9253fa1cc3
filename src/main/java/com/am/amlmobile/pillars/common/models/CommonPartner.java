/*
 * Extends Partner with the content shown for a partner: products, redeem products, promotions,
 * images, a description, a pillar string and the regions it covers. getLocationLabel combines the
 * worldwide flag and the region list into one display string, using app resources for the
 * worldwide and multiple-location cases. Parceling writes Partner's fields first through super and
 * then this class's fields. The Parcel constructor reads them back in the same sequence, so both
 * sides must change together.
 */
package com.am.amlmobile.pillars.common.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.R;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Partner;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommonPartner extends Partner {

    private List<CommonPromotion> commonPromotions;
    private List<RegionTitles> regionTitlesList;

    /**
     * getLocationLabel reads this flag, and setWorldwide sets it. When it is true, it overrides
     * any listed regions.
     */
    private boolean worldwide;

    /**
     * Returns the worldwide string when the flag is set. Otherwise it returns the single region's
     * display title when exactly one region is listed, or the multiple-locations string when there
     * are two or more. A null or empty region list gives an empty string, never null. For example,
     * with worldwide false, three regions give the multiple-locations text and one region gives
     * that region's own title.
     */
    public String getLocationLabel(Context context) {
        String locationLabel = "";

        if (worldwide) {
            locationLabel = context.getResources().getString(R.string.travel_worldwide);
        } else {

            if (regionTitlesList != null) {
                if (regionTitlesList.size() == 1) {
                    locationLabel = regionTitlesList.get(0).getDisplayTitle();
                }
                else if (regionTitlesList.size() > 1) {
                    locationLabel = context.getString(R.string.travel_partner_multiple_locations);
                }
            }
        }

        return locationLabel;
    }


    public List<Image> getBannerImages() {
        return bannerImages;
    }

    @SerializedName("products")
    private ArrayList<CommonProduct> products;

    public List<CommonPromotion> getCommonPromotions() {
        return commonPromotions;
    }

    public ArrayList<CommonProduct> getProducts() {
        return products;
    }

    public ArrayList<RedeemProduct> getRedeemProducts() {
        return redeemProducts;
    }

    public List<RegionTitles> getRegionTitlesList() {
        return regionTitlesList;
    }

    public List<Image> getSmallImages() {
        return smallImages;
    }

    @SerializedName("redeemProducts")
    private ArrayList<RedeemProduct> redeemProducts;

    @SerializedName("description")
    private String description;

    @SerializedName("isNew")
    private boolean isNew;

    @SerializedName("joinDate")
    private String joinDate;

    @SerializedName("bannerImages")
    private List<Image> bannerImages;

    @SerializedName("smallImages")
    private List<Image> smallImages;

    @SerializedName("logoImage")
    private Image logoImage;

    public String getDescription() {
        return description;
    }

    public Image getLogoImage2() {
        return logoImage;
    }


    @SerializedName("pillar")
    private String pillar;

    public String getPillar() {
        return pillar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Partner's fields go first. CommonPartner(Parcel) calls super(in) before reading anything
        // else, so its read position lines up with this order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.redeemProducts);
        dest.writeString(this.description);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.joinDate);
        dest.writeTypedList(this.bannerImages);
        dest.writeTypedList(this.smallImages);
        dest.writeParcelable(this.logoImage, flags);
        dest.writeTypedList(this.commonPromotions);
        dest.writeTypedList(this.regionTitlesList);
        dest.writeByte(this.worldwide ? (byte) 1 : (byte) 0);
        dest.writeString(this.pillar);
    }

    /**
     * Because both lists start empty, an instance built here returns empty lists rather than null
     * from getLocationLabel's check and getCommonPromotions, unless something later overwrites
     * them.
     */
    public CommonPartner() {
        commonPromotions = new ArrayList<>();
        regionTitlesList = new ArrayList<>();

    }

    protected CommonPartner(Parcel in) {
        super(in);
        this.products = in.createTypedArrayList(CommonProduct.CREATOR);
        this.redeemProducts = in.createTypedArrayList(RedeemProduct.CREATOR);
        this.description = in.readString();
        this.isNew = in.readByte() != 0;
        this.joinDate = in.readString();
        this.bannerImages = in.createTypedArrayList(Image.CREATOR);
        this.smallImages = in.createTypedArrayList(Image.CREATOR);
        this.logoImage = in.readParcelable(Image.class.getClassLoader());
        this.commonPromotions = in.createTypedArrayList(CommonPromotion.CREATOR);
        this.regionTitlesList = in.createTypedArrayList(RegionTitles.CREATOR);
        this.worldwide = in.readByte() != 0;
        this.pillar = in.readString();
    }

    public static final Parcelable.Creator<CommonPartner> CREATOR = new Parcelable.Creator<CommonPartner>() {
        @Override
        public CommonPartner createFromParcel(Parcel source) {
            return new CommonPartner(source);
        }

        @Override
        public CommonPartner[] newArray(int size) {
            return new CommonPartner[size];
        }
    };

    public void setWorldwide(boolean worldwide) {
        this.worldwide = worldwide;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

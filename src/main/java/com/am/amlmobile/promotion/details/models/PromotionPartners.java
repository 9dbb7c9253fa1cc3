/*
 * Groups the partners of a promotion under one region, read from JSON through the Gson field names
 * and carried as a Parcelable. The adapter counts partners per group and skips groups whose region
 * is null when it merges local partners.
 */
package com.am.amlmobile.promotion.details.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.PromotionPartner;
import com.am.amlmobile.models.Region;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromotionPartners implements Parcelable {

    @SerializedName("region")
    @Expose
    private Region region;

    @SerializedName("brand_list")
    @Expose
    private List<PromotionPartner> partnerList = new ArrayList<PromotionPartner>();

    /**
     * Reads the region first and then the partner list, the same order writeToParcel uses. A null
     * region or list comes back null.
     */
    protected PromotionPartners(Parcel in) {
        region = in.readParcelable(Region.class.getClassLoader());
        partnerList = in.createTypedArrayList(PromotionPartner.CREATOR);
    }

    public Region getRegion() {
        return region;
    }

    public List<PromotionPartner> getPartnerList() {
        return partnerList;
    }

    /**
     * This replaces the list reference itself, so later reads of getPartnerList return the new
     * list.
     */
    public void setPartnerList(List<PromotionPartner> list) {
        this.partnerList = list;
    }

    public static final Creator<PromotionPartners> CREATOR = new Creator<PromotionPartners>() {
        @Override
        public PromotionPartners createFromParcel(Parcel in) {
            return new PromotionPartners(in);
        }

        @Override
        public PromotionPartners[] newArray(int size) {
            return new PromotionPartners[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(region, i);
        // This writes the list with writeTypedList so that createTypedArrayList in the Parcel
        // constructor can rebuild it with the CREATOR of PromotionPartner.
        parcel.writeTypedList(partnerList);
    }
}

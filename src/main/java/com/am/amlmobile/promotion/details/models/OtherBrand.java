/*
 * Holds one region and a list of PromotionPartner entries under the "region" and "brand_list" JSON
 * keys that Gson maps, and carries them across Android components as a Parcelable. It has the same
 * shape as LocalBrand; only the list's element type differs. The Parcel constructor reads the
 * region and then the typed list exactly as writeToParcel writes them, so both must change
 * together. CREATOR rebuilds instances and arrays from a Parcel.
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

public class OtherBrand implements Parcelable {

    @Expose
    @SerializedName("region")
    private Region region;

    @Expose
    @SerializedName("brand_list")
    private List<PromotionPartner> brandList = new ArrayList<>();

    protected OtherBrand(Parcel in) {
        region = in.readParcelable(Region.class.getClassLoader());
        // createTypedArrayList needs PromotionPartner.CREATOR to match the element type that
        // writeTypedList wrote.
        brandList = in.createTypedArrayList(PromotionPartner.CREATOR);
    }

    public static final Creator<OtherBrand> CREATOR = new Creator<OtherBrand>() {
        @Override
        public OtherBrand createFromParcel(Parcel in) {
            return new OtherBrand(in);
        }

        @Override
        public OtherBrand[] newArray(int size) {
            return new OtherBrand[size];
        }
    };

    public Region getRegion() {
        return region;
    }

    public List<PromotionPartner> getBrandList() {
        return brandList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(region, flags);
        dest.writeTypedList(brandList);
    }
}

/*
 * Holds one region and its list of Brand entries, which Gson fills from the "region" and
 * "brand_list" JSON keys, and passes them between Android components as a Parcelable. The Parcel
 * constructor reads the region first and then the typed list, in the same order that writeToParcel
 * writes them, so a new field has to be added to both in the same position. CREATOR is the hook
 * Android uses to rebuild single instances and arrays.
 */
package com.am.amlmobile.promotion.details.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Brand;
import com.am.amlmobile.models.Region;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocalBrand implements Parcelable {

    @Expose
    @SerializedName("region")
    private Region region;

    @Expose
    @SerializedName("brand_list")
    private List<Brand> brandList = new ArrayList<>();

    protected LocalBrand(Parcel in) {
        region = in.readParcelable(Region.class.getClassLoader());
        brandList = in.createTypedArrayList(Brand.CREATOR);
    }

    public static final Creator<LocalBrand> CREATOR = new Creator<LocalBrand>() {
        @Override
        public LocalBrand createFromParcel(Parcel in) {
            return new LocalBrand(in);
        }

        @Override
        public LocalBrand[] newArray(int size) {
            return new LocalBrand[size];
        }
    };

    public Region getRegion() {
        return region;
    }

    public List<Brand> getBrandList() {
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

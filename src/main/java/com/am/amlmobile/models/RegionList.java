/*
 * Parcelable Gson container for region data: a continent list plus main and other region lists.
 * Only the continent list travels through a Parcel, and the region getters return an empty list in
 * place of null.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegionList implements Parcelable{

    @Expose
    @SerializedName(value = "continents")
    protected List<Continent> continentList;

    /**
     * The regions the region picker lists first and the rest (not parcelled); empty when the
     * list has none.
     */
    @Expose
    @SerializedName(value = "main_regions")
    protected List<Region> mainRegions;

    @Expose
    @SerializedName(value = "other_regions")
    protected List<Region> otherRegions;

    /**
     * Reads the single typed list written by writeToParcel, rebuilding each entry with
     * Continent.CREATOR.
     */
    protected RegionList(Parcel in) {
        continentList = in.createTypedArrayList(Continent.CREATOR);
    }

    public static final Creator<RegionList> CREATOR = new Creator<RegionList>() {
        @Override
        public RegionList createFromParcel(Parcel in) {
            return new RegionList(in);
        }

        @Override
        public RegionList[] newArray(int size) {
            return new RegionList[size];
        }
    };

    /**
     * When the field is null, a new list is returned on each call, so adding to it does not change
     * this object.
     */
    public List<Region> getMainRegions() {
        return mainRegions != null ? mainRegions : new ArrayList<Region>();
    }

    public List<Region> getOtherRegions() {
        return otherRegions != null ? otherRegions : new ArrayList<Region>();
    }

    public List<Continent> getContinentList() {
        return continentList;
    }

    public void setContinentList(List<Continent> continentList) {
        this.continentList = continentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the continent list only, matching what the Parcel constructor reads.
        dest.writeTypedList(continentList);
    }
}

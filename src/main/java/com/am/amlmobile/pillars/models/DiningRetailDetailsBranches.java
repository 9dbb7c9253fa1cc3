/*
 * Holds the regions of a branch listing, each region carrying its own branches. The regions come
 * from the regions key, and the whole object is passed between screens as a Parcelable.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiningRetailDetailsBranches implements Parcelable {
    @SerializedName("regions")
    @Expose
    protected List<DiningRetailDetailsLocalBranchesRegionItem> regionItemList = new ArrayList<>();


    public List<DiningRetailDetailsLocalBranchesRegionItem> getRegionItems() {
        return regionItemList;
    }

    protected DiningRetailDetailsBranches(Parcel in) {
        // Rebuilds each region through its CREATOR, matching writeTypedList below. A null list is
        // written as a marker and read back as null, not as an empty list.
        regionItemList = in.createTypedArrayList(DiningRetailDetailsLocalBranchesRegionItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(regionItemList);
    }

    public static final Creator<DiningRetailDetailsBranches> CREATOR = new Creator<DiningRetailDetailsBranches>() {
        @Override
        public DiningRetailDetailsBranches createFromParcel(Parcel in) {
            return new DiningRetailDetailsBranches(in);
        }

        @Override
        public DiningRetailDetailsBranches[] newArray(int size) {
            return new DiningRetailDetailsBranches[size];
        }
    };
}

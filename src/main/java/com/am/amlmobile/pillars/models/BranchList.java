/*
 * Holds a list of branch regions that Gson fills from the "regions" JSON key, with each region
 * grouping its own branches, and passes it between Android components as a Parcelable. The parcel
 * carries only the typed region list, which the Parcel constructor rebuilds.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BranchList implements Parcelable {

    @Expose
    @SerializedName("regions")
    protected List<BranchListRegion> regionList = new ArrayList<>();

    public List<BranchListRegion> getRegionList() {

        return regionList;
    }

    public void setRegionList(List<BranchListRegion> regionList) {
        this.regionList = regionList;
    }

    protected BranchList(Parcel in) {
        // The list is read back through BranchListRegion.CREATOR, so its items must be written
        // with writeTypedList, as writeToParcel does.
        regionList = in.createTypedArrayList(BranchListRegion.CREATOR);
    }

    public static final Creator<BranchList> CREATOR = new Creator<BranchList>() {
        @Override
        public BranchList createFromParcel(Parcel in) {
            return new BranchList(in);
        }

        @Override
        public BranchList[] newArray(int size) {
            return new BranchList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(regionList);
    }

}

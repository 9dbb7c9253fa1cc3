/*
 * Pairs one Region with the branches that belong to it, filled by Gson from the "region" and
 * "branches" keys and parcelled to pass between components. The parcel holds the region first and
 * then the branch list, and the Parcel constructor reads them back in that order.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.am.amlmobile.models.Region;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BranchListRegion implements Parcelable {

    @Expose
    @SerializedName("region")
    private Region region;

    @Expose
    @SerializedName("branches")
    private List<Branch> branchList = new ArrayList<>();

    public Region getRegion() {
        return region;
    }

    public List<Branch> getBranchList() {

        // Each call stamps this group's region onto every branch before returning the live list,
        // so a branch taken out of the group knows its region even though the JSON nests it under
        // the region instead of repeating it; a null region sets null on every branch.
        for (Branch branch : branchList) {
            branch.setRegion(region);
        }

        return branchList;
    }

    public void setBranchList(List<Branch> branchList) {
        this.branchList = branchList;
    }

    protected BranchListRegion(Parcel in) {
        // The region is read before the branches because writeToParcel writes it first; swapping
        // either side alone would misread the parcel.
        region = in.readParcelable(Region.class.getClassLoader());
        branchList = in.createTypedArrayList(Branch.CREATOR);
    }

    public static final Creator<BranchListRegion> CREATOR = new Creator<BranchListRegion>() {
        @Override
        public BranchListRegion createFromParcel(Parcel in) {
            return new BranchListRegion(in);
        }

        @Override
        public BranchListRegion[] newArray(int size) {
            return new BranchListRegion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(region, flags);
        dest.writeTypedList(branchList);
    }

}

/*
 * Pairs one region with the branches located in it. Gson fills it from the region and branches
 * keys, and Parcel copies carry the same two values.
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

public class DiningRetailDetailsLocalBranchesRegionItem implements Parcelable {
    @SerializedName("region")
    @Expose
    private Region region;

    @SerializedName("branches")
    @Expose
    private List<Branch> branchList = new ArrayList<>();

    public List<Branch> getBranches() {
        return branchList;
    }

    public Region getRegion() {
        return region;
    }


    protected DiningRetailDetailsLocalBranchesRegionItem(Parcel in) {
        // The region is read first and the branch list second, mirroring writeToParcel. The Region
        // class loader lets the nested Parcelable be rebuilt.
        region = in.readParcelable(Region.class.getClassLoader());
        // Branch.CREATOR builds each element, so this only matches a list written with
        // writeTypedList.
        branchList = in.createTypedArrayList(Branch.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor above.
        dest.writeParcelable(region, flags);
        dest.writeTypedList(branchList);
    }

    public static final Parcelable.Creator<DiningRetailDetailsLocalBranchesRegionItem> CREATOR = new Parcelable.Creator<DiningRetailDetailsLocalBranchesRegionItem>() {
        @Override
        public DiningRetailDetailsLocalBranchesRegionItem createFromParcel(Parcel in) {
            return new DiningRetailDetailsLocalBranchesRegionItem(in);
        }

        @Override
        public DiningRetailDetailsLocalBranchesRegionItem[] newArray(int size) {
            return new DiningRetailDetailsLocalBranchesRegionItem[size];
        }
    };
}

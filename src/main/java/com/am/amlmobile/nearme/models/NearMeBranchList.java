package com.am.amlmobile.nearme.models;

import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The content server's answer to branches.mobile-nearby-v3.{category}.json: the branches near the
 * latitude and longitude asked for, nearest first, each with its distance in metres.
 */
public class NearMeBranchList {
    @SerializedName("branches")
    private List<Branch> branches;

    /** Never null: a body without "branches" reads as an empty list, which the screens show as no result. */
    public List<Branch> getBranches() {
        if (branches == null) {
            branches = new ArrayList<>();
        }
        return branches;
    }
}

/*
 * Wraps the list of branches so it can pass through a Parcel. A Branches object written by
 * writeToParcel is read back through CREATOR and the protected constructor, and the list keeps its
 * order. A null list also survives the round trip as null.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.branch.branchdetails.models.Branch;

import java.util.ArrayList;
import java.util.List;

/**
 * The branches of the content file for one locale; kept on the device (parcelled) per key.
 */
public class Branches implements Parcelable {

    /**
     * May be null when nothing set it; the getter hides that from callers.
     */
    private List<Branch> branches;

    public Branches() {
    }

    protected Branches(Parcel in) {
        branches = in.createTypedArrayList(Branch.CREATOR);
    }

    public List<Branch> getBranches() {
        // On null this returns a new empty list each call, so items added to that list are not
        // kept in this object.
        return branches == null ? new ArrayList<Branch>() : branches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList reads back as null, so the
        // getter's fallback still applies after unparcelling.
        dest.writeTypedList(branches);
    }

    public static final Creator<Branches> CREATOR = new Creator<Branches>() {
        @Override
        public Branches createFromParcel(Parcel source) {
            return new Branches(source);
        }

        @Override
        public Branches[] newArray(int size) {
            return new Branches[size];
        }
    };
}

/*
 * Wraps one Gson-bound list of HowToEarnListItem and carries it through a Parcel as a typed list,
 * so HowToEarnListItem.CREATOR rebuilds the items.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HowToEarnGroup implements Parcelable {

    @SerializedName("howToEarnList")
    private List<HowToEarnListItem> howToEarnList;

    public HowToEarnGroup() {
    }

    public List<HowToEarnListItem> getHowToEarnList() {
        return howToEarnList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a null marker and comes back as null; an empty list comes back
        // as an empty ArrayList.
        parcel.writeTypedList(howToEarnList);
    }

    protected HowToEarnGroup(Parcel in) {
        howToEarnList = in.createTypedArrayList(HowToEarnListItem.CREATOR);
    }

    public static final Creator<HowToEarnGroup> CREATOR = new Creator<HowToEarnGroup>() {
        @Override
        public HowToEarnGroup createFromParcel(Parcel in) {
            return new HowToEarnGroup(in);
        }

        @Override
        public HowToEarnGroup[] newArray(int size) {
            return new HowToEarnGroup[size];
        }
    };
}

/*
 * Wraps the "how_to_earn_group" list of HowToEarn entries so the whole group can be parsed by Gson
 * and passed through a Parcel in one piece.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HowToEarnGroup implements Parcelable {

    @SerializedName("how_to_earn_group")
    @Expose
    private List<HowToEarn> howToEarnList = new ArrayList<>();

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

    /**
     * createTypedArrayList rebuilds each entry with HowToEarn.CREATOR in the order writeTypedList
     * wrote them; a list written as null comes back as null.
     */
    protected HowToEarnGroup(Parcel in) {
        howToEarnList = in.createTypedArrayList(HowToEarn.CREATOR);
    }

    public List<HowToEarn> getHowToEarnList() {
        return howToEarnList;
    }

    public void setHowToEarnList(List<HowToEarn> howToEarnList) {
        this.howToEarnList = howToEarnList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(howToEarnList);
    }

}

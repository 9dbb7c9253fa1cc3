/*
 * Holds a title and a Gson-bound list of HowToRedeem entries, parcelled as a typed list followed
 * by the title string.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HowToRedeemGroup implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("howToRedeemList")
    private List<HowToRedeem> howToRedeemList;

    /**
     * Lets Gson create the group before it fills in the fields.
     */
    public HowToRedeemGroup() {
    }

    public List<HowToRedeem> getHowToRedeemList() {
        return howToRedeemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The list is written first, so the constructor must read it before the title. Its
        // elements are written without class names and are rebuilt with HowToRedeem.CREATOR.
        parcel.writeTypedList(howToRedeemList);
        parcel.writeString(title);
    }

    protected HowToRedeemGroup(Parcel in) {
        howToRedeemList = in.createTypedArrayList(HowToRedeem.CREATOR);
        title = in.readString();
    }

    public static final Creator<HowToRedeemGroup> CREATOR = new Creator<HowToRedeemGroup>() {
        @Override
        public HowToRedeemGroup createFromParcel(Parcel in) {
            return new HowToRedeemGroup(in);
        }

        @Override
        public HowToRedeemGroup[] newArray(int size) {
            return new HowToRedeemGroup[size];
        }
    };
}

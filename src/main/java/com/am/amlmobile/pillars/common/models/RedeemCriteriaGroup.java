/*
 * Groups redeem criteria under a title and a column number. Gson deserializes it, and it is
 * carried across Android components as a Parcelable. writeToParcel and the Parcel constructor
 * share one field order: columnNo, title, list.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemCriteriaGroup implements Parcelable {

    @SerializedName("columnNo")
    private int columnNo;

    @SerializedName("title")
    private String title;

    @SerializedName("redeemCriteria")
    private List<RedeemCriteria> redeemCriteria;

    public RedeemCriteriaGroup() {
    }

    /**
     * Returns the stored list itself, which is null when the JSON had no redeemCriteria key.
     */
    public List<RedeemCriteria> getRedeemCriteria() {
        return redeemCriteria;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.columnNo);
        dest.writeString(this.title);
        // writeTypedList writes the list size and then each element through
        // RedeemCriteria.writeToParcel. A null list is written as a marker, and
        // createTypedArrayList turns it back into null rather than an empty list.
        dest.writeTypedList(this.redeemCriteria);
    }

    protected RedeemCriteriaGroup(Parcel in) {
        this.columnNo = in.readInt();
        this.title = in.readString();
        this.redeemCriteria = in.createTypedArrayList(RedeemCriteria.CREATOR);
    }

    public static final Parcelable.Creator<RedeemCriteriaGroup> CREATOR =
            new Parcelable.Creator<RedeemCriteriaGroup>() {
                @Override
                public RedeemCriteriaGroup createFromParcel(Parcel source) {
                    return new RedeemCriteriaGroup(source);
                }

                @Override
                public RedeemCriteriaGroup[] newArray(int size) {
                    return new RedeemCriteriaGroup[size];
                }
            };
}

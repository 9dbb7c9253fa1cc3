/*
 * Groups a list of earn criteria details under an earn column and an earn group, filled by Gson
 * from the earn_column, earn_group and earn_criteria_details keys and parcelled to pass between
 * components. The Parcel constructor reads the two strings and then the detail list, in the order
 * writeToParcel writes them.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EarnCriteria implements Parcelable {

    @Expose
    @SerializedName("earn_column")
    private String earnColumn;

    @Expose
    @SerializedName("earn_group")
    private String earnGroup;

    @Expose
    @SerializedName("earn_criteria_details")
    private List<EarnCriteriaDetail> earnCriteriaDetails = new ArrayList<>();

    public String getEarnColumn() {
        return earnColumn;
    }

    public String getEarnGroup() {
        return earnGroup;
    }

    public List<EarnCriteriaDetail> getEarnCriteriaDetails() {
        return earnCriteriaDetails;
    }

    public void setEarnCriteriaDetails(List<EarnCriteriaDetail> earnCriteriaDetails) {
        this.earnCriteriaDetails = earnCriteriaDetails;
    }

    protected EarnCriteria(Parcel in) {
        earnColumn = in.readString();
        earnGroup = in.readString();
        // createTypedArrayList builds a new list through EarnCriteriaDetail.CREATOR, replacing the
        // default empty list; it needs the writeTypedList format used in writeToParcel.
        earnCriteriaDetails = in.createTypedArrayList(EarnCriteriaDetail.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(earnColumn);
        dest.writeString(earnGroup);
        dest.writeTypedList(earnCriteriaDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EarnCriteria> CREATOR = new Creator<EarnCriteria>() {
        @Override
        public EarnCriteria createFromParcel(Parcel in) {
            return new EarnCriteria(in);
        }

        @Override
        public EarnCriteria[] newArray(int size) {
            return new EarnCriteria[size];
        }
    };

    /**
     * This constructor leaves both strings null and the details list empty; Gson can use it when
     * parsing JSON.
     */
    public EarnCriteria() {};

}

/*
 * Holds a title, a column number and a list of EarnCriteria bound by Gson, and passes them between
 * Android components as a Parcelable. The list is parcelled as a typed list, so each element goes
 * through EarnCriteria's own writeToParcel and is rebuilt by EarnCriteria.CREATOR.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarnCriteriaGroup implements Parcelable {

    @SerializedName("columnNo")
    private int columnNo;
    @SerializedName("earnCriteria")
    private List<EarnCriteria> earnCriteria;
    @SerializedName("title")
    private String title;

    protected EarnCriteriaGroup(Parcel in) {
        columnNo = in.readInt();
        // Typed lists carry no class names, so the read must name EarnCriteria.CREATOR; a null
        // list written by writeTypedList comes back as null.
        earnCriteria = in.createTypedArrayList(EarnCriteria.CREATOR);
        title = in.readString();
    }

    public static final Creator<EarnCriteriaGroup> CREATOR = new Creator<EarnCriteriaGroup>() {
        @Override
        public EarnCriteriaGroup createFromParcel(Parcel in) {
            return new EarnCriteriaGroup(in);
        }

        @Override
        public EarnCriteriaGroup[] newArray(int size) {
            return new EarnCriteriaGroup[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public List<EarnCriteria> getEarnCriteria() {
        return earnCriteria;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(columnNo);
        parcel.writeTypedList(earnCriteria);
        parcel.writeString(title);
    }
}

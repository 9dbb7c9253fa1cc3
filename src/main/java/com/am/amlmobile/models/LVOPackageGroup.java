/*
 * A list of packages with a base value, both set through setters and carried as a Parcelable; the
 * list is rebuilt through LVOPackage.CREATOR.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LVOPackageGroup implements Parcelable{

    private double baseValue;
    private List<LVOPackage> packageList = new ArrayList<>();

    /**
     * Reads baseValue and then the package list, matching writeToParcel; a null list written by
     * writeTypedList comes back as null.
     */
    protected LVOPackageGroup(Parcel in) {
        baseValue = in.readDouble();
        packageList = in.createTypedArrayList(LVOPackage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(baseValue);
        dest.writeTypedList(packageList);
    }

    public static final Creator<LVOPackageGroup> CREATOR = new Creator<LVOPackageGroup>() {
        @Override
        public LVOPackageGroup createFromParcel(Parcel in) {
            return new LVOPackageGroup(in);
        }

        @Override
        public LVOPackageGroup[] newArray(int size) {
            return new LVOPackageGroup[size];
        }
    };

    public LVOPackageGroup() {
        super();
    }



    public double getBaseValue() {
        return baseValue;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this group.
     */
    public List<LVOPackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<LVOPackage> packageList) {
        this.packageList = packageList;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

}

/*
 * Parcelable pair of ints, count and total, that can be passed between Android components; count
 * goes to getNumOfDest and total to getMiles. The no-arg constructor leaves both at 0, and no
 * setters exist, so non-zero values arrive here only through the Parcel constructor.
 */
package com.am.amlmobile.searchbymiles.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccumulatedNumOfDest implements Parcelable {
    private int count;
    private int total;

    @Override
    public void writeToParcel(Parcel out, int flags){
        // Order matters: count is written before total, and the Parcel constructor reads them back
        // in that same order; swapping either side would exchange the two values.
        out.writeInt(count);
        out.writeInt(total);
    }

    public static final Parcelable.Creator<AccumulatedNumOfDest> CREATOR
            = new Parcelable.Creator<AccumulatedNumOfDest>() {
        @Override
        public AccumulatedNumOfDest createFromParcel(Parcel in) {
            return new AccumulatedNumOfDest(in);
        }

        @Override
        public AccumulatedNumOfDest[] newArray(int size) {
            return new AccumulatedNumOfDest[size];
        }
    };

    public AccumulatedNumOfDest(){}

    /** The miles of the tier (total). */
    public int getMiles() {
        return total;
    }

    /** The destinations reachable within the tier's miles (count). */
    public int getNumOfDest() {
        return count;
    }

    protected AccumulatedNumOfDest(Parcel parcel){
        count = parcel.readInt();
        total = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

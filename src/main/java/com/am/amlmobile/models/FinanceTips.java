/*
 * Parcelable map from a type string to a FinanceTip, filled with addFinanceTip and read with
 * getFinanceTip. It is parcelled as a count followed by pairs, each pair being a type key and a
 * nested FinanceTip.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class FinanceTips implements Parcelable {
    /**
     * The type keys, listed with their array positions in the inline comments.
     */
    public static final String[] TYPES = {"TYPE_DEFAULT"/*0*/, "TYPE_PARTNER_DETAIL"/*1*/};
    private Map<String, FinanceTip> financeTipMap = new HashMap<>();

    public FinanceTips() {
    }

    /**
     * Returns null when no tip was added for the type.
     */
    public FinanceTip getFinanceTip(String type) {
        return this.financeTipMap.get(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each tip is written with flags set to 0 rather than the incoming flags.
        dest.writeInt(this.financeTipMap.size());
        for (Map.Entry<String, FinanceTip> entry : this.financeTipMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), 0);
        }
    }

    protected FinanceTips(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // The key is read before the tip, since Java evaluates put's arguments left to right;
            // FinanceTip's class loader lets readParcelable find its CREATOR.
            this.financeTipMap.put(in.readString(), in.readParcelable(FinanceTip.class.getClassLoader()));
        }
    }

    /**
     * Adding a type that already exists replaces its previous tip.
     */
    public void addFinanceTip(String type, FinanceTip financeTip) {
        this.financeTipMap.put(type, financeTip);
    }

    public static final Parcelable.Creator<FinanceTips> CREATOR = new Parcelable.Creator<FinanceTips>() {
        @Override
        public FinanceTips createFromParcel(Parcel in) {
            return new FinanceTips(in);
        }

        @Override
        public FinanceTips[] newArray(int size) {
            return new FinanceTips[size];
        }
    };
}

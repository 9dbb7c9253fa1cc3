/*
 * Carries one air redemption package: its code, name and description as three strings. Gson fills
 * them from JSON, and Parcelable support copies them so the object can be passed between Android
 * components.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AirRedemptionPackage implements Parcelable {

    @SerializedName("packageDescription")
    private String packageDescription;
    @SerializedName("packageCode")
    private String packageCode;
    @SerializedName("packageName")
    private String packageName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in the order description, code, name. The Parcel constructor reads
        // them back in the same order, and a null string comes back as null.
        dest.writeString(this.packageDescription);
        dest.writeString(this.packageCode);
        dest.writeString(this.packageName);
    }

    public AirRedemptionPackage() {
    }

    protected AirRedemptionPackage(Parcel in) {
        this.packageDescription = in.readString();
        this.packageCode = in.readString();
        this.packageName = in.readString();
    }

    public static final Parcelable.Creator<AirRedemptionPackage> CREATOR = new Parcelable.Creator<AirRedemptionPackage>() {
        @Override
        public AirRedemptionPackage createFromParcel(Parcel source) {
            return new AirRedemptionPackage(source);
        }

        @Override
        public AirRedemptionPackage[] newArray(int size) {
            return new AirRedemptionPackage[size];
        }
    };
}

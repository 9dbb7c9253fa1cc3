/*
 * An award package with a destination airport, miles required, package value and discount miles
 * from Gson, carried as a Parcelable. compareTo sorts packages by miles, highest first, and breaks
 * ties by the destination airport's continent and subregion order.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LVOPackage implements Parcelable, Comparable<LVOPackage>{

    @SerializedName("destination")
    private LVOAirport destinationAirport;
    @SerializedName("milesRequired")
    private double milesRequired;

    @SerializedName("packageValue")
    private double packageValue;

    @SerializedName("discntMiles")
    private double discountMiles;

    /**
     * The order must match writeToParcel: destination, then discount miles, miles required and
     * package value. This differs from the declaration order.
     */
    protected LVOPackage(Parcel in) {
        destinationAirport = in.readParcelable(LVOAirport.class.getClassLoader());
        discountMiles = in.readDouble();
        milesRequired = in.readDouble();
        packageValue = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(destinationAirport, flags);
        dest.writeDouble(discountMiles);
        dest.writeDouble(milesRequired);
        dest.writeDouble(packageValue);
    }

    public static final Creator<LVOPackage> CREATOR = new Creator<LVOPackage>() {
        @Override
        public LVOPackage createFromParcel(Parcel in) {
            return new LVOPackage(in);
        }

        @Override
        public LVOPackage[] newArray(int size) {
            return new LVOPackage[size];
        }
    };

    public LVOAirport getDestinationAirport() {
        return destinationAirport;
    }

    public double getMilesRequired() {
        return milesRequired;
    }

    public double getPackageValue() {
        return packageValue;
    }

    @Override
    public int compareTo(LVOPackage lvoPackage) {
        // Miles are truncated to int before comparing, so 2500.7 and 2500.2 count as equal and go
        // to the tie-breaker. For 5000 against 3000 the result is 3000 - 5000 = -2000, which puts
        // the 5000-mile package first. For a tie to be resolved, both destinations must be set,
        // with continent and subregion filled in.
        if ((int)milesRequired != (int)lvoPackage.milesRequired) {

            /*Larger number of miles should come first*/
            return (int) lvoPackage.milesRequired - (int)milesRequired;
        }

        /*To break a tie, we fall back to the destination airport order*/
        return getDestinationAirport().compareTo(lvoPackage.getDestinationAirport());
    }
}

/*
 * Groups the choices for a special redemption flight search into four lists of Parcelable models
 * filled by Gson: origin–destination pairs, cabin classes, trip types and dates. The getters
 * return the lists directly, and Parcelable support writes and reads the four lists in one fixed
 * order.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirRedeemSpecialFlight implements Parcelable {

    public List<OdPair> getOdPairs() {
        return odPairs;
    }

    @SerializedName("odPairs")
    private List<OdPair> odPairs;

    public List<CabinClass> getCabinClasses() {
        return cabinClasses;
    }

    @SerializedName("cabinClasses")
    private List<CabinClass> cabinClasses;

    public List<TripType> getTripTypes() {
        return tripTypes;
    }

    @SerializedName("tripTypes")
    private List<TripType> tripTypes;

    /**
     * Date here is a Parcelable model with its own CREATOR, not java.util.Date, because only
     * java.util.List is imported.
     */
    public List<Date> getDates() {
        return dates;
    }

    @SerializedName("dates")
    private List<Date> dates;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written with a length prefix, or -1 when it is null. The Parcel constructor
        // must rebuild the lists in this same order, using each element type's CREATOR.
        dest.writeTypedList(this.odPairs);
        dest.writeTypedList(this.cabinClasses);
        dest.writeTypedList(this.tripTypes);
        dest.writeTypedList(this.dates);
    }

    public AirRedeemSpecialFlight() {
    }

    protected AirRedeemSpecialFlight(Parcel in) {
        this.odPairs = in.createTypedArrayList(OdPair.CREATOR);
        this.cabinClasses = in.createTypedArrayList(CabinClass.CREATOR);
        this.tripTypes = in.createTypedArrayList(TripType.CREATOR);
        this.dates = in.createTypedArrayList(Date.CREATOR);
    }

    public static final Parcelable.Creator<AirRedeemSpecialFlight> CREATOR = new Parcelable.Creator<AirRedeemSpecialFlight>() {
        @Override
        public AirRedeemSpecialFlight createFromParcel(Parcel source) {
            return new AirRedeemSpecialFlight(source);
        }

        @Override
        public AirRedeemSpecialFlight[] newArray(int size) {
            return new AirRedeemSpecialFlight[size];
        }
    };
}

package com.am.amlmobile.faf.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.RedeemAirline;

/**
 * One leg of the search: origin, destination and airline, each null until set.
 */
public class Flight implements Parcelable {

    private LVOAirport origin;

    private LVOAirport destination;

    private LVOAirline airline;

    public Flight() {
    }

    public void setDestination(LVOAirport destination) {
        this.destination = destination;
    }

    public void setOrigin(LVOAirport origin) {
        this.origin = origin;
    }

    public LVOAirport getOrigin() {
        return origin;
    }

    /**
     * Writes origin, destination and airline in that order. The Parcel constructor must read them
     * back in the same order, or the fields are swapped.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.origin, flags);
        dest.writeParcelable(this.destination, flags);
        dest.writeParcelable(this.airline, flags);
    }

    protected Flight(Parcel in) {
        this.origin = in.readParcelable(LVOAirport.class.getClassLoader());
        this.destination = in.readParcelable(LVOAirport.class.getClassLoader());
        this.airline = in.readParcelable(RedeemAirline.class.getClassLoader());
    }

    public static final Parcelable.Creator<Flight> CREATOR = new Parcelable.Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel source) {
            return new Flight(source);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public LVOAirline getAirline() {
        return airline;
    }

    public LVOAirport getDestination() {
        return destination;
    }

    public void setAirline(LVOAirline airline) {
        this.airline = airline;
    }
}

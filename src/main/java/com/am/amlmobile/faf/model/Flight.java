/*
 * Describes one leg of a search: origin and destination airports, the airline, and optional plain
 * codes, display names, flight number, date and cabin. The code getters return an explicitly set
 * code and otherwise fall back to the matching airport object's code. The setter that takes an
 * ICAO airline turns a list entry into the LVOAirline the rest of the model reads, by writing it
 * to a Parcel and reading it back. Instances are parcelled field by field in a fixed order.
 */
package com.am.amlmobile.faf.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.airlineselection.models.ICAOAirlineWithMultiLang;
import com.am.amlmobile.models.CabinClass;
import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.RedeemAirline;

public class Flight implements Parcelable {

    private LVOAirport origin;

    private LVOAirport destination;

    private LVOAirline airline;

    /**
     * The award searches by miles name the airports by code and display name, and may name the
     * flight (number, date) and its cabin.
     */
    private String originCode;
    private String originName;
    private String destinationCode;
    private String destinationName;
    private String flightNumber;
    private String flightDate;
    private CabinClass cabin;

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
     * Writes the ten fields in the order the Parcel constructor reads them. writeParcelable
     * records each nested object's class so the reader can recreate it, and a null object is
     * written and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.origin, flags);
        dest.writeParcelable(this.destination, flags);
        dest.writeParcelable(this.airline, flags);
        dest.writeString(this.originCode);
        dest.writeString(this.originName);
        dest.writeString(this.destinationCode);
        dest.writeString(this.destinationName);
        dest.writeString(this.flightNumber);
        dest.writeString(this.flightDate);
        dest.writeParcelable(this.cabin, flags);
    }

    protected Flight(Parcel in) {
        this.origin = in.readParcelable(LVOAirport.class.getClassLoader());
        this.destination = in.readParcelable(LVOAirport.class.getClassLoader());
        this.airline = in.readParcelable(RedeemAirline.class.getClassLoader());
        this.originCode = in.readString();
        this.originName = in.readString();
        this.destinationCode = in.readString();
        this.destinationName = in.readString();
        this.flightNumber = in.readString();
        this.flightDate = in.readString();
        this.cabin = in.readParcelable(CabinClass.class.getClassLoader());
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

    /**
     * The airline as the airline list names it (ICAO code, English name, logo), kept as the
     * LVOAirline the searches read; null stays null.
     */
    public void setAirline(ICAOAirlineWithMultiLang icaoAirline) {
        if (icaoAirline == null) {
            this.airline = null;
            return;
        }
        // LVOAirline is built only from its parcel: code, name, image, preferred.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(icaoAirline.getIcao());
        parcel.writeString(icaoAirline.getEnglishName());
        parcel.writeParcelable(icaoAirline.getImage(), 0);
        parcel.writeByte((byte) 0);
        // Rewinds to the start; after the writes the position sits at the end, and the creator
        // would read nothing.
        parcel.setDataPosition(0);
        this.airline = LVOAirline.CREATOR.createFromParcel(parcel);
        // Returns the Parcel to the pool once the airline is built; it must not be used after
        // this.
        parcel.recycle();
    }

    /** The origin's airport code: the one set, else the origin airport's. */
    public String getOriginCode() {
        // For example, originCode "AAA" is returned even when origin reports "BBB". With neither
        // set, the result is null.
        return originCode != null ? originCode : origin != null ? origin.getAirportCode() : null;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    /** The destination's airport code: the one set, else the destination airport's. */
    public String getDestinationCode() {
        return destinationCode != null ? destinationCode : destination != null ? destination.getAirportCode() : null;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public CabinClass getCabin() {
        return cabin;
    }

    public void setCabin(CabinClass cabin) {
        this.cabin = cabin;
    }
}

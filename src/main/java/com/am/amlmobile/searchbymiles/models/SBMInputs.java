/*
 * Holds the choices of a miles search (origin airport, package, airline, cabin class, trip type,
 * passenger count) and passes them between components as a Parcelable. Setters fill it, and
 * getters derive a cabin code, a trip type code and a search name from the stored values.
 * buildSearchName and getCabinCode read fields that the setters must have set first.
 */
package com.am.amlmobile.searchbymiles.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.LVOAirline;
import com.am.amlmobile.models.LVOAirport;
import com.am.amlmobile.models.LVOPackage;

public class SBMInputs implements Parcelable {

    private LVOAirport airport;
    private LVOPackage selectedPackage;
    private LVOAirline airline;
    private String cabinClass;
    private boolean roundTrip;
    private int passengerCount;

    public SBMInputs() {
    }

    public LVOAirport getAirport() {
        return airport;
    }

    public void setAirport(LVOAirport airport) {
        this.airport = airport;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    /**
     * Maps the stored cabin letter to another letter: E becomes Y, R becomes W, B becomes J, F
     * stays F, and any other value is returned unchanged. cabinClass must be set first, because
     * equals is called on it.
     */
    public String getCabinCode() {
        if (cabinClass.equals("E")) {
            return "Y";
        } else if (cabinClass.equals("R")) {
            return "W";
        } else if (cabinClass.equals("B")) {
            return "J";
        } else if (cabinClass.equals("F")) {
            return "F";
        } else {
            return cabinClass;
        }
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public LVOPackage getSelectedPackage() {
        return selectedPackage;
    }

    public void setSelectedPackage(LVOPackage selectedPackage) {
        this.selectedPackage = selectedPackage;
    }

    public LVOAirline getAirline() {
        return airline;
    }

    public void setAirline(LVOAirline airline) {
        this.airline = airline;
    }

    public String getTripType() {
        return this.roundTrip ? "RT" : "OW";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Joins fixed and looked-up parts with underscores, e.g. origin code AAA, destination code
     * BBB, airline code CC and a round trip give TicketAward_AAA_BBB_CC_RoundTrip. Airport,
     * selectedPackage, its destination airport and airline must all be non-null; passenger count
     * and cabin class are not part of the name.
     */
    public String buildSearchName() {
        String strName = "";
        strName = strName + "TicketAward";
        strName = strName + "_" + getAirport().getAirportCode();
        strName = strName + "_" + getSelectedPackage().getDestinationAirport().getAirportCode();
        strName = strName + "_" + getAirline().getCode();

        // The name uses the words RoundTrip/OneWay, while getTripType returns RT/OW for the same
        // flag.
        if (roundTrip) {
            strName = strName + "_" + "RoundTrip";
        } else {
            strName = strName + "_" + "OneWay";
        }

        return strName;
    }

    /**
     * Writes airport, cabinClass, roundTrip, passengerCount, selectedPackage and airline, in this
     * order. The boolean goes out as a byte, 1 or 0. The Parcel constructor reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.airport, flags);
        dest.writeString(this.cabinClass);
        dest.writeByte(this.roundTrip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.passengerCount);
        // writeValue writes a type tag with the object, so readValue can rebuild it only if the
        // object's class is one Parcel supports, such as a Parcelable or Serializable.
        dest.writeValue(this.selectedPackage);
        dest.writeValue(this.airline);
    }

    protected SBMInputs(Parcel in) {
        this.airport = in.readParcelable(LVOAirport.class.getClassLoader());
        this.cabinClass = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written for roundTrip.
        this.roundTrip = in.readByte() != 0;
        this.passengerCount = in.readInt();
        this.selectedPackage = (LVOPackage) in.readValue(LVOPackage.class.getClassLoader());
        this.airline = (LVOAirline) in.readValue(LVOAirline.class.getClassLoader());
    }

    public static final Parcelable.Creator<SBMInputs> CREATOR = new Parcelable.Creator<SBMInputs>() {
        @Override
        public SBMInputs createFromParcel(Parcel source) {
            return new SBMInputs(source);
        }

        @Override
        public SBMInputs[] newArray(int size) {
            return new SBMInputs[size];
        }
    };
}

/*
 * Parcelable bundle of the choices made across the airline earn calculator steps: the airline, the
 * departure and arrival airports, and a cabin class. It moves between fragments as the
 * AEC_SUBMIT_DATA argument. writeToParcel and CREATOR must agree on field order, and any field may
 * be null in the parcel.
 */
package com.am.amlmobile.tools.airlineearncalculator.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.CabinClass;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.models.LVOAirport;

public class AECSubmitData implements Parcelable {
    private ClaimAirline airline;
    private LVOAirport departureAirport;
    private LVOAirport arrivalAirport;
    private CabinClass cabinClass;

    public LVOAirport getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(LVOAirport departureAirport) {
        this.departureAirport = departureAirport;
    }

    public LVOAirport getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(LVOAirport arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public ClaimAirline getAirline() {
        return airline;
    }

    public void setAirline(ClaimAirline airline) {
        this.airline = airline;
    }

    /**
     * Returns an empty string instead of null when no airport is set, so the result can be shown
     * directly.
     */
    public String getDepartureAirportName() {
        return departureAirport != null ? departureAirport.getAirportShortName() : "";
    }

    public String getArrivalAirportName() {
        return arrivalAirport != null ? arrivalAirport.getAirportShortName() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(airline, i);
        parcel.writeParcelable(departureAirport, i);
        parcel.writeParcelable(arrivalAirport, i);
        parcel.writeParcelable(cabinClass, i);
    }

    public static final Parcelable.Creator<AECSubmitData> CREATOR = new Parcelable.Creator<AECSubmitData>() {
        @Override
        public AECSubmitData createFromParcel(Parcel in) {
            // Each nested Parcelable is read with its own class's loader, which the platform needs
            // in order to create app classes.
            ClaimAirline airline = in.readParcelable(ClaimAirline.class.getClassLoader());
            LVOAirport departure = in.readParcelable(LVOAirport.class.getClassLoader());
            LVOAirport arrival = in.readParcelable(LVOAirport.class.getClassLoader());
            CabinClass cabinClass = in.readParcelable(CabinClass.class.getClassLoader());

            // The fields are set directly on a fresh instance, not through the setters.
            AECSubmitData data = new AECSubmitData();
            data.airline = airline;
            data.departureAirport = departure;
            data.arrivalAirport = arrival;
            data.cabinClass = cabinClass;

            return data;
        }

        @Override
        public AECSubmitData[] newArray(int i) {
            return new AECSubmitData[i];
        }
    };
}

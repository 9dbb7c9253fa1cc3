/*
 * Holds the JSON "airports" array as AirportResponse entries. @Expose keeps the field visible to
 * Gson instances that only handle exposed fields.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirportData {
    @Expose
    @SerializedName("airports")
    protected List<AirportResponse> airportResponses;

    public List<AirportResponse> getAirportResponses() {
        return this.airportResponses;
    }
    /**
     * Stores the given list reference in place of the current one.
     */
    public void setAirportResponses(List<AirportResponse> airportResponses) {
        this.airportResponses = airportResponses;
    }

}

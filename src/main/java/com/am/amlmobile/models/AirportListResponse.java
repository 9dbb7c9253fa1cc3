/*
 * Gson fills this holder from the JSON "airports" array of LVOAirport entries, and the getter
 * returns it as read, or null if absent.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirportListResponse {
    @SerializedName("airports")
    private List<LVOAirport> airportList;

    public List<LVOAirport> getAirportList() {
        return airportList;
    }
}

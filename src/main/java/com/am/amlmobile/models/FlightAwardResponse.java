/*
 * Gson fills this holder from the JSON "flightAwards" array, and the getter returns it as read, or
 * null if absent.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightAwardResponse {
    @SerializedName("flightAwards")
    private List<FlightAward> flightAwardList;

    public List<FlightAward> getFlightAwardList() {
        return flightAwardList;
    }
}

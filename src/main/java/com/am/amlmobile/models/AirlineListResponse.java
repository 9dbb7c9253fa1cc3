/*
 * Gson fills this holder from the JSON "airlines" array, and the getter returns that list as read,
 * or null if the key was absent.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirlineListResponse {
    @SerializedName("airlines")
    private List<LVOAirline> airlineList;

    public List<LVOAirline> getAirlineList() {
        return airlineList;
    }
}

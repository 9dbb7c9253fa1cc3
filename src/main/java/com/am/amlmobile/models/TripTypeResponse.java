/*
 * Gson reads a "tripType" string list. The two checks report whether it holds the exact code "OW"
 * or "RT" and return false when the list is absent, so ["OW","RT"] makes both true and null makes
 * both false.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripTypeResponse {
    @SerializedName("tripType")
    private List<String> tripTypeList;

    /**
     * The null check runs first and short-circuits, so contains is never called on a missing list.
     * Matching is exact and case-sensitive.
     */
    public boolean isOneWayTrip(){
        return tripTypeList != null && tripTypeList.contains("OW")? true : false;
    }

    public boolean isRoundTrip(){
        return tripTypeList != null && tripTypeList.contains("RT")? true : false;
    }
}

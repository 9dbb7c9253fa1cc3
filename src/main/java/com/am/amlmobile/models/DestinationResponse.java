/*
 * Gson reads a success flag and a "destinations" array of LVOPackage entries into this holder, and
 * only the destinations list is exposed.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DestinationResponse {
    @SerializedName("success")
    private boolean isSuccess;
    @SerializedName("destinations")
    private List<LVOPackage> destinations;

    public List<LVOPackage> getDestinations() {
        return destinations;
    }
}

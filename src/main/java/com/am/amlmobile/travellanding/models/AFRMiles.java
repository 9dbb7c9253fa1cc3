package com.am.amlmobile.travellanding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The miles that a route needs, as the award-finder miles service answers for an origin,
 * destination, trip type, ticket type and airline.
 */
public class AFRMiles {
    @Expose
    @SerializedName("miles")
    private long miles;

    @Expose
    @SerializedName("currency")
    private String currency;

    public long getMiles() {
        return miles;
    }

    public String getCurrency() {
        return currency;
    }
}

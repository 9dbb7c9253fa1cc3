/*
 * Read-only holder for one offer deserialized from JSON by Gson. Each field maps to the JSON key
 * named in @SerializedName and is exposed through a getter. @Expose on every field keeps them
 * included when Gson excludes unannotated fields. There are no setters or constructors, so values
 * arrive only through Gson's reflection, and any key missing from the JSON leaves its field null.
 */
package com.am.amlmobile.travellanding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GrabAndFlyOffer {
    @Expose
    @SerializedName("cabinClass")
    private String cabinClass;
    @Expose
    @SerializedName("cabinClassLabel")
    private String cabinClassLabel;
    @Expose
    @SerializedName("carrier")
    private String carrier;
    /**
     * Holds the offer's GrabAndFlyDate entries. It is null when the key is absent, and getDates
     * returns this same list rather than a copy.
     */
    @Expose
    @SerializedName("dates")
    private List<GrabAndFlyDate> dates;
    @Expose
    @SerializedName("destination")
    private String destination;
    @Expose
    @SerializedName("flightNumber")
    private String flightNumber;
    @Expose
    @SerializedName("milesPrefix")
    private String milesPrefix;
    @Expose
    @SerializedName("milesSuffix")
    private String milesSuffix;
    @Expose
    @SerializedName("origin")
    private String origin;
    @Expose
    @SerializedName("tripType")
    private String tripType;
    @Expose
    @SerializedName("tripTypeLabel")
    private String tripTypeLabel;
    /**
     * Stored as received, with no check here that it is a well-formed URL.
     */
    @Expose
    @SerializedName("websiteUrl")
    private String websiteUrl;

    public final String getCabinClass() {
        return this.cabinClass;
    }

    public final String getCabinClassLabel() {
        return this.cabinClassLabel;
    }

    public final String getCarrier() {
        return this.carrier;
    }

    public final List<GrabAndFlyDate> getDates() {
        return this.dates;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getFlightNumber() {
        return this.flightNumber;
    }

    public final String getMilesPrefix() {
        return this.milesPrefix;
    }

    public final String getMilesSuffix() {
        return this.milesSuffix;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getTripType() {
        return this.tripType;
    }

    public final String getTripTypeLabel() {
        return this.tripTypeLabel;
    }

    public final String getWebsiteUrl() {
        return this.websiteUrl;
    }
}

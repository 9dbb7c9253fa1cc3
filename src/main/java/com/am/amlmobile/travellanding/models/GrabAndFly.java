/*
 * Gson model of one grab-and-fly destination. Its fields are filled from the JSON keys named in
 * the annotations and are read only through its getters.
 */
package com.am.amlmobile.travellanding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One grab-and-fly destination of the content: the city, its picture and the flight offers to it.
 */
public class GrabAndFly {
    @Expose
    @SerializedName("destinationCityName")
    private String destinationCityName;

    @Expose
    @SerializedName("destination")
    private String destination;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * When the key is absent this stays an empty list, but an explicit null in the JSON sets it to
     * null.
     */
    @Expose
    @SerializedName("offers")
    private List<GrabAndFlyOffer> offers = new ArrayList<>();

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public String getDestination() {
        return destination;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<GrabAndFlyOffer> getOffers() {
        return offers;
    }
}

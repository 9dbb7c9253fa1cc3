/*
 * Holds the travel partner list and its count, which Gson fills from the "count" and "brands"
 * keys.
 */
package com.am.amlmobile.pillars.travel.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list of travel partners.
 */
public class TravelPartnerList {
    /**
     * A boxed Integer with no default stays null when the key is absent, and nothing here keeps it
     * equal to the partner list size.
     */
    @Expose
    @SerializedName("count")
    private Integer count;

    /**
     * Company list own by this category
     */
    @Expose
    @SerializedName("brands")
    private List<TravelPartner> partners = new ArrayList<TravelPartner>();

    public List<TravelPartner> getPartners() {
        return partners;
    }

    /**
     * Replaces the default empty list, so passing null makes getPartners return null.
     */
    public void setPartners(ArrayList<TravelPartner> partners) {
        this.partners = partners;
    }

}

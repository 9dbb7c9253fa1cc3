package com.am.amlmobile.pillars.travel.models;

/**
 * Holds the travel product feed and the travel partner list.
 */
public class TravelHomeData {

    private TravelProductFeed products;
    private TravelPartnerList partners;

    /**
     * Keeps the two references exactly as passed, with no copying and no null checks.
     */
    public TravelHomeData(TravelProductFeed products, TravelPartnerList partners) {
        this.products = products;
        this.partners = partners;
    }

    public TravelProductFeed getProducts() {
        return products;
    }

    public TravelPartnerList getPartners() {
        return partners;
    }

}

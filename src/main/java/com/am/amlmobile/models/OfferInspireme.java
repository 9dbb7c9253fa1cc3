package com.am.amlmobile.models;

import java.util.ArrayList;
import java.util.List;

/** One page of a category's offers, with the number of offers the category has in all. */
public class OfferInspireme {

    private int total;
    private List<Offer> offers;

    public int getTotal() {
        return total;
    }

    /** Never null: a page without offers is empty. */
    public List<Offer> getOffers() {
        return offers == null ? new ArrayList<Offer>() : offers;
    }
}

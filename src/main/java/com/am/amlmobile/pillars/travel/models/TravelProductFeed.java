package com.am.amlmobile.pillars.travel.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Featured travel products of the travel feed.
 */

public class TravelProductFeed {

    @Expose
    @SerializedName("travel_top_products")
    private ArrayList<TravelProduct> travelTopProducts = new ArrayList<TravelProduct>();

    public void setTravelTopProducts(final ArrayList<TravelProduct> travelTopProducts) {
        this.travelTopProducts = travelTopProducts;
    }

    @Expose
    @SerializedName("travel_random_products")
    private ArrayList<TravelProduct> travelRandomProducts = new ArrayList<TravelProduct>();

    public void setTravelRandomProducts(final ArrayList<TravelProduct> travelRandomProducts) {
        this.travelRandomProducts = travelRandomProducts;
    }

    /**
     * Shuffles the random products and appends them to a copy of the top products list.
     *
     * @return the top products followed by the shuffled random products.
     */
    public ArrayList<TravelProduct> getFeaturedProductList() {
        // The random list is reshuffled in place on every call; the top list stays as it is, so a
        // second call returns each product once too.
        Collections.shuffle(travelRandomProducts);
        ArrayList<TravelProduct> featuredProducts = new ArrayList<TravelProduct>(travelTopProducts);
        featuredProducts.addAll(travelRandomProducts);
        return featuredProducts;
    }

    public ArrayList<TravelProduct> getTravelRandomProducts() {
        return travelRandomProducts;
    }

    public ArrayList<TravelProduct> getTravelTopProducts() {
        return travelTopProducts;
    }
}

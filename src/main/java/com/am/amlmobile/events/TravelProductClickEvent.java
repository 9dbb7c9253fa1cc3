package com.am.amlmobile.events;

import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelProduct;

import java.util.ArrayList;

/**
 * A travel product was tapped: the product list it belongs to, its position, the partner, and
 * whether it was a featured product. The older travel screen reads the same list as products and
 * the same flag as fromSearch.
 */
public class TravelProductClickEvent {
    public final int position;
    public final ArrayList<TravelProduct> travelProductList;
    public final ArrayList<TravelProduct> products;
    public final boolean featured;
    public final boolean fromSearch;
    public final TravelPartner partner;

    public TravelProductClickEvent(int position, ArrayList<TravelProduct> travelProductList, boolean featured, TravelPartner partner) {
        this.position = position;
        this.travelProductList = travelProductList;
        this.products = travelProductList;
        this.featured = featured;
        this.fromSearch = featured;
        this.partner = partner;
    }
}

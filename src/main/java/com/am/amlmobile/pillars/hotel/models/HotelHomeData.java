/*
 * Pairs the top/random hotel groups with the brand list. Both are fixed by the constructor, since
 * there are no setters, and either may be null if null is passed in.
 */
package com.am.amlmobile.pillars.hotel.models;

public class HotelHomeData {

    private TopAndRandomHotelGroups groups;
    private HotelBrandList brands;

    public HotelHomeData(HotelBrandList brands, TopAndRandomHotelGroups groups) {
        this.groups = groups;
        this.brands = brands;
    }

    public TopAndRandomHotelGroups getGroups() {
        return groups;
    }

    public HotelBrandList getBrands() {
        return brands;
    }

}

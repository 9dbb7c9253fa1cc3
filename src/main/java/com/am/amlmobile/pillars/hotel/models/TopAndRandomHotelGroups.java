/*
 * Carries the two lists of hotel groups that Gson reads from the JSON keys "hotel_top_groups" and
 * "hotel_random_groups". The constructor, getters and setters store and return the list references
 * as given.
 */
package com.am.amlmobile.pillars.hotel.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopAndRandomHotelGroups {

    /**
     * Groups from "hotel_top_groups"; null if the key is absent and nothing was set.
     */
    @SerializedName("hotel_top_groups")
    @Expose
    private List<HotelGroup> topHotelGroups;

    /**
     * Groups from "hotel_random_groups"; null if the key is absent and nothing was set.
     */
    @SerializedName("hotel_random_groups")
    @Expose
    private List<HotelGroup> randomHotelGroups;

    public TopAndRandomHotelGroups(List<HotelGroup> topHotelGroups, List<HotelGroup> randomHotelGroups) {
        this.topHotelGroups = topHotelGroups;
        this.randomHotelGroups = randomHotelGroups;
    }

    public List<HotelGroup> getRandomHotelGroups() {
        return randomHotelGroups;
    }

    public List<HotelGroup> getTopHotelGroups() {
        return topHotelGroups;
    }

    public void setRandomHotelGroups(List<HotelGroup> randomHotelGroups) {
        this.randomHotelGroups = randomHotelGroups;
    }

    public void setTopHotelGroups(List<HotelGroup> topHotelGroups) {
        this.topHotelGroups = topHotelGroups;
    }
}

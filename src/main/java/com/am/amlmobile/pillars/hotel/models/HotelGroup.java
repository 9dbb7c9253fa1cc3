/*
 * Models a hotel group as a Partner that also carries the hotel partners read from JSON "brands",
 * plus a helper that picks one of those partners at random.
 */
package com.am.amlmobile.pillars.hotel.models;

import com.am.amlmobile.models.Partner;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Random;

public class HotelGroup extends Partner {

    @SerializedName("brands")
    @Expose
    private List<HotelPartner> partnerList;

    public List<HotelPartner> getPartnerList() {
        return partnerList;
    }

    /**
     * Returns a uniformly chosen partner, or null when the list is null or empty. For example,
     * with 3 partners nextInt(3) yields 0, 1 or 2. A fresh Random is created on each call.
     */
    public HotelPartner pickRandomPartner() {
        if(partnerList != null && partnerList.size() > 0) {
            Random random = new Random();
            int randomIndex = random.nextInt(partnerList.size());

            return partnerList.get(randomIndex);
        }

        return null;
    }

    public void setPartnerList(List<HotelPartner> partnerList) {
        this.partnerList = partnerList;
    }
}

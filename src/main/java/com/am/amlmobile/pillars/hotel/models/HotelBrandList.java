/*
 * Holds a list of hotel partners that Gson fills from the JSON "brands" array. The constructor,
 * setter and getter all pass the same list reference through unchanged.
 */
package com.am.amlmobile.pillars.hotel.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelBrandList {

    @SerializedName("brands")
    @Expose
    private List<HotelPartner> partnerList;

    public HotelBrandList(List<HotelPartner> partnerList) {
        this.partnerList = partnerList;
    }

    public List<HotelPartner> getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(List<HotelPartner> partnerList) {
        this.partnerList = partnerList;
    }
}

/*
 * Gson model of a dining partner search reply, mapping "count" to a nullable Integer and "brands"
 * to the list of retail partners exposed through its accessors.
 */
package com.am.amlmobile.pillars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiningPartnerResult {


    @Expose
    @SerializedName("count")
    private Integer                count;
    @Expose
    @SerializedName("brands")
    private List<DiningRetailPartner> partners = new ArrayList<>();

    public List<DiningRetailPartner> getPartners() {
        return partners;
    }

    public void setPartners(List<DiningRetailPartner> partners) {
        this.partners = partners;
    }
}

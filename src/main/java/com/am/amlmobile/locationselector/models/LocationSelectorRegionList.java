/*
 * Gson maps the "top_regions" and "regions" JSON arrays onto two Region lists. Both fields start
 * as empty lists, so when Gson builds the object through the no-argument constructor and a key is
 * missing, the getters return an empty list instead of null.
 */
package com.am.amlmobile.locationselector.models;

import com.am.amlmobile.models.Region;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectorRegionList {
    @Expose
    @SerializedName("top_regions")
    private List<Region> topRegions = new ArrayList<>();

    @Expose
    @SerializedName("regions")
    private List<Region> regions = new ArrayList<>();

    public List<Region> getRegions() {
        return regions;
    }

    public List<Region> getTopRegions() {
        return topRegions;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public void setTopRegions(List<Region> topRegions) {
        this.topRegions = topRegions;
    }
}

package com.am.amlmobile.models;

/** A partner in a pillar's list of other partners: its id, name and logo URL. */
public class PartnerItem {

    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}

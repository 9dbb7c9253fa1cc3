package com.am.amlmobile.partner.hotel.event;

/** A hotel group's icon was tapped on a hotel's page: show the hotels of that partner. */
public class GroupSelectedEvent {
    public final String partnerId;

    public GroupSelectedEvent(String partnerId) {
        this.partnerId = partnerId;
    }
}

package com.am.amlmobile.events;

/** A travel partner was tapped in the travel home list; its details are loaded by id. */
public class TravelPartnerClickEvent {
    public final String partnerId;

    public TravelPartnerClickEvent(String partnerId) {
        this.partnerId = partnerId;
    }
}

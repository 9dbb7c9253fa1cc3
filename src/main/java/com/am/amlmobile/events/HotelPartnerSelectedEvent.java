package com.am.amlmobile.events;

/** A hotel partner was chosen in a list; featured tells whether it came from the featured pager. */
public class HotelPartnerSelectedEvent {
    private final String partnerId;
    private final boolean featured;

    public HotelPartnerSelectedEvent(String partnerId, boolean featured) {
        this.partnerId = partnerId;
        this.featured = featured;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public boolean isFeatured() {
        return featured;
    }
}

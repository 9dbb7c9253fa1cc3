package com.am.amlmobile.pillars.others.event;

/**
 * Posted on the EventBus when a partner of an "other pillars" list is tapped: the partner's name,
 * shown as the page title, and the address of its page, which OtherPillarsActivity loads.
 */
public class PartnerSelectedEvent {
    private final String title;
    private final String url;

    public PartnerSelectedEvent(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}

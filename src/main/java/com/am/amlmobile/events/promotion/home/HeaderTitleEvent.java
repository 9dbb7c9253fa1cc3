package com.am.amlmobile.events.promotion.home;

/** The promotion home's page changed: the header shows that page's title. */
public class HeaderTitleEvent {
    public final String title;
    public final int index;

    public HeaderTitleEvent(String title, int index) {
        this.title = title;
        this.index = index;
    }
}

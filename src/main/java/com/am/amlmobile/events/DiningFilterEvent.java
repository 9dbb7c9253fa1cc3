package com.am.amlmobile.events;

import com.am.amlmobile.pillars.models.DiningSearchCriteria;

/** Carries the dining filter the member chose back to the dining list. */
public class DiningFilterEvent {
    private final DiningSearchCriteria searchCriteria;

    public DiningFilterEvent(DiningSearchCriteria searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public DiningSearchCriteria getSearchCriteria() {
        return searchCriteria;
    }
}

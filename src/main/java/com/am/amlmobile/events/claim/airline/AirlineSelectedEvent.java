package com.am.amlmobile.events.claim.airline;

import com.am.amlmobile.models.ClaimAirline;

/** The airline chosen for a missing-miles claim. */
public class AirlineSelectedEvent {
    public final ClaimAirline airline;

    public AirlineSelectedEvent(ClaimAirline airline) {
        this.airline = airline;
    }
}

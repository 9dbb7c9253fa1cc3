package com.am.amlmobile.events.selection;

import com.am.amlmobile.models.AirportWithMultiLang;

/** Posted (sticky) when an origin airport is chosen: its code, its name and the airport. */
public class AirportSelectedEvent {
    public final String originCode;
    public final String originAirportName;
    public final AirportWithMultiLang airport;

    public AirportSelectedEvent(String originCode, String originAirportName, AirportWithMultiLang airport) {
        this.originCode = originCode;
        this.originAirportName = originAirportName;
        this.airport = airport;
    }
}

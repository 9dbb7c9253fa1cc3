/*
 * Adapts one ClaimAirline for an airline list row. bind keeps the airline so getAirline can return
 * it later, and publishes the airline's name in the given language and its logo URL as observable
 * fields.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewmodel;

import androidx.databinding.ObservableField;

import com.am.amlmobile.models.ClaimAirline;

public class AirlineItemViewModel {

    private ClaimAirline airline;
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();

    public ClaimAirline getAirline() {
        return airline;
    }

    public void bind(ClaimAirline airline, String language) {
        this.airline = airline;
        this.name.set(airline.getName(language));
        this.imageUrl.set(airline.getLogoUrl());
    }

}

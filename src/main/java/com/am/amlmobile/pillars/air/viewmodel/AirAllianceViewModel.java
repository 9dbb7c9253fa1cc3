/*
 * Holds five observable strings for an airline alliance view: logo image URL, alliance image URL,
 * description, and prefix and suffix text. Observers are notified when a value is set; the fields
 * themselves are final, so callers change values through set rather than by replacing a field.
 */
package com.am.amlmobile.pillars.air.viewmodel;

import androidx.databinding.ObservableField;

public final class AirAllianceViewModel {

    /**
     * Each field starts with a null value until a caller sets it.
     */
    private final ObservableField<String> logoImageUrl = new ObservableField();
    private final ObservableField<String> airlineDescription = new ObservableField();
    private final ObservableField<String> allianceImageUrl = new ObservableField();
    private final ObservableField<String> prefixString = new ObservableField();
    private final ObservableField<String> suffixString = new ObservableField();

    public ObservableField<String> getAirlineDescription() {
        return this.airlineDescription;
    }

    public ObservableField<String> getAllianceImageUrl() {
        return this.allianceImageUrl;
    }

    public ObservableField<String> getLogoImageUrl() {
        return this.logoImageUrl;
    }

    public ObservableField<String> getPrefixString() {
        return this.prefixString;
    }

    public ObservableField<String> getSuffixString() {
        return this.suffixString;
    }
}

/*
 * Holds observable search input and tab state: origin, destination, the selected type and two tab
 * titles. The constructor sets selectedType to "earn", so a fresh model starts on that option; the
 * other fields stay null until set.
 */
package com.am.amlmobile.pillars.air.viewmodel;

import androidx.databinding.ObservableField;

public final class AirSearchViewModel {

    private final ObservableField<String> destination = new ObservableField();
    private final ObservableField<String> origin = new ObservableField();
    private final ObservableField<String> selectedType = new ObservableField<String>();
    /**
     * Tab titles are CharSequence rather than String, so styled text can be stored.
     */
    private final ObservableField<CharSequence> earnTabTitle = new ObservableField();
    private final ObservableField<CharSequence> redeemTabTitle = new ObservableField();

    public ObservableField<String> getDestination() {
        return this.destination;
    }

    public ObservableField<CharSequence> getEarnTabTitle() {
        return this.earnTabTitle;
    }

    public ObservableField<String> getOrigin() {
        return this.origin;
    }

    public ObservableField<CharSequence> getRedeemTabTitle() {
        return this.redeemTabTitle;
    }

    public ObservableField<String> getSelectedType() {
        return this.selectedType;
    }

    /**
     * Setting selectedType here notifies no one, since no observer can be attached before
     * construction ends.
     */
    public AirSearchViewModel() {
        selectedType.set("earn");
    }

}

/*
 * Holds the bindable texts of one summary card, all as strings. The fields are final and each
 * getter returns the same holder, so updates go through set() on it and reach any binding already
 * attached.
 */
package com.am.amlmobile.melanding.viewmodels;

import androidx.databinding.*;

/**
 * The summary card of a finished or fully reached campaign: the miles it unlocked in total.
 */
public class CampaignSummaryItemViewModel extends MeLandingCampaignItemViewModel {
    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableField<String> prefix = new ObservableField<>();
    private final ObservableField<String> suffix = new ObservableField<>();
    private final ObservableField<String> timeText = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    /**
     * A display string, not a number; any formatting of the miles is done before set().
     */
    private final ObservableField<String> totalMilesUnlocked = new ObservableField<>();

    /**
     * Each string field starts as null until the card is filled.
     */
    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getPrefix() {
        return prefix;
    }

    public ObservableField<String> getSuffix() {
        return suffix;
    }

    public ObservableField<String> getTimeText() {
        return timeText;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getTotalMilesUnlocked() {
        return totalMilesUnlocked;
    }

}

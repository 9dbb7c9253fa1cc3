/*
 * Holds the bindable values of one progress card. Each getter returns the same final observable
 * every time, so a binding that subscribes once sees every later set() on it.
 */
package com.am.amlmobile.melanding.viewmodels;

import androidx.databinding.*;

/**
 * The progress card of a campaign the member takes part in: spending so far against the next
 * reward tier, with the miles that tier unlocks.
 */
public class CampaignProgressItemViewModel extends MeLandingCampaignItemViewModel {
    /**
     * Unlike an ObservableBoolean, this starts as null until something sets it.
     */
    private final ObservableField<Boolean> hasTail = new ObservableField<>();
    private final ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * The three ObservableFloat fields start at 0 until set.
     */
    private final ObservableFloat nextTargetAmount = new ObservableFloat();
    private final ObservableFloat nextTargetRemainingAmount = new ObservableFloat();
    private final ObservableField<String> prefix = new ObservableField<>();
    private final ObservableFloat progress = new ObservableFloat();
    /**
     * The reward miles, prefix, suffix and time text are kept as ready-made strings, so any
     * formatting happens before they are set here.
     */
    private final ObservableField<String> rewardMiles = new ObservableField<>();
    private final ObservableField<String> suffix = new ObservableField<>();
    private final ObservableField<String> timeText = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();

    /**
     * Returns the holder itself, not its value, so callers read or change it through get() and
     * set().
     */
    public ObservableField<Boolean> getHasTail() {
        return hasTail;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableFloat getNextTargetAmount() {
        return nextTargetAmount;
    }

    public ObservableFloat getNextTargetRemainingAmount() {
        return nextTargetRemainingAmount;
    }

    public ObservableField<String> getPrefix() {
        return prefix;
    }

    public ObservableFloat getProgress() {
        return progress;
    }

    public ObservableField<String> getRewardMiles() {
        return rewardMiles;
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

}

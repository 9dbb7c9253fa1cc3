package com.am.amlmobile.melanding.viewmodels;

import androidx.databinding.*;

/**
 * The announcement card of a campaign on the me landing: its title, picture, period, announcement
 * and the join button when the member can still join.
 */
public class CampaignAnnouncementItemViewModel extends MeLandingCampaignItemViewModel {
    private final ObservableField<String> announcement = new ObservableField<>();
    private final ObservableField<String> imageUrl = new ObservableField<>();
    private final ObservableField<String> joinButtonTitle = new ObservableField<>();
    private final ObservableBoolean showJoinButton = new ObservableBoolean();
    private final ObservableField<String> timeText = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> getAnnouncement() {
        return announcement;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getJoinButtonTitle() {
        return joinButtonTitle;
    }

    public ObservableBoolean getShowJoinButton() {
        return showJoinButton;
    }

    public ObservableField<String> getTimeText() {
        return timeText;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

}

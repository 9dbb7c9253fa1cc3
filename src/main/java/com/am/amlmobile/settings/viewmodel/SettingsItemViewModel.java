package com.am.amlmobile.settings.viewmodel;

import androidx.databinding.*;

/**
 * One row of the settings list: its title, its switch (for the notification row) and which
 * setting it is.
 */
public class SettingsItemViewModel {
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableBoolean switchOn = new ObservableBoolean();

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableBoolean isSwitchOn() {
        return switchOn;
    }

    private final ObservableInt setting = new ObservableInt();

    /**
     * Which row this is (1 social login, 2 notifications, 3 help centre, 5 about, 6 terms,
     * 7 privacy, 8 disclaimer, 9 sign out, ...); the settings view model acts on it.
     */
    public ObservableInt getSetting() {
        return setting;
    }

}

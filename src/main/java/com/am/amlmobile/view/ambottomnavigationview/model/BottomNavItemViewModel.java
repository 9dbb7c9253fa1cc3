package com.am.amlmobile.view.ambottomnavigationview.model;

/**
 * One tab of the bottom navigation: its title, its icon and the icon it shows while selected.
 */
public class BottomNavItemViewModel {

    private final String title;
    private final int iconResId;
    private final int selectedIconResId;

    public BottomNavItemViewModel(String title, int iconResId, int selectedIconResId) {
        this.title = title;
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getSelectedIconResId() {
        return selectedIconResId;
    }
}

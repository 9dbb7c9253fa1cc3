/*
 * Mutable label holding a title and a subtitle; the subtitle starts as an empty string while the
 * title stays null until set.
 */
package com.am.amlmobile.pillars.models;

public class PillarLabelInfo {
    private String title;
    String subtitle = "";

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSelected(boolean isSelected) {
    }
}

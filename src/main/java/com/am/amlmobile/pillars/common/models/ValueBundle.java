package com.am.amlmobile.pillars.common.models;

import java.io.Serializable;

/**
 * Plain mutable holder, neither Parcelable nor Gson-annotated; Serializable, so a contact sheet
 * keeps its list in its arguments. count starts at 0 and the three texts at null until set.
 */
public class ValueBundle implements Serializable {

    private int count;
    private String primaryText, secondaryText, tertiaryText;

    public ValueBundle() {
    }

    public String getTertiaryText() {
        return tertiaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public int getCount() {
        return count;
    }

    public void setTertiaryText(String tertiaryText) {
        this.tertiaryText = tertiaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

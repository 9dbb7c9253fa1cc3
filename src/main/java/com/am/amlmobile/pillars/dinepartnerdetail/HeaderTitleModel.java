/*
 * Holds one observable header title for data binding. It starts as an empty string rather than
 * null.
 */
package com.am.amlmobile.pillars.dinepartnerdetail;

import androidx.databinding.ObservableField;

public final class HeaderTitleModel {
    private final ObservableField<String> title = new ObservableField<>();

    public HeaderTitleModel() {
        this.title.set("");
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}

/*
 * Holds one observable section title for data binding, starting as an empty string so bindings
 * begin with empty text instead of null.
 */
package com.am.amlmobile.pillars.dinepartnerdetail;

import androidx.databinding.ObservableField;

public final class SectionTitleModel {
    private final ObservableField<String> title = new ObservableField<>();

    public SectionTitleModel() {
        this.title.set("");
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}

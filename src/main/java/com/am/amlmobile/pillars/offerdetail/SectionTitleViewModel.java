/*
 * Holds one bindable section title, set to an empty string at construction so binding never reads
 * null.
 */
package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableField;

public final class SectionTitleViewModel {
    private final ObservableField<String> title = new ObservableField();

    public SectionTitleViewModel() {
        this.title.set("");
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}

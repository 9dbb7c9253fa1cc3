/*
 * Wraps one observable CharSequence for data binding. It starts as an empty string rather than
 * null, so a bound view shows empty text until content is set.
 */
package com.am.amlmobile.pillars.dinepartnerdetail;

import androidx.databinding.ObservableField;

public final class ContentTextModel {
    private final ObservableField<CharSequence> content = new ObservableField<>();

    public ContentTextModel() {
        this.content.set("");
    }

    public final ObservableField<CharSequence> getContent() {
        return this.content;
    }
}

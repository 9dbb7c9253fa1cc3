/*
 * Holds a description and a button title as data-binding observable strings, so bound views update
 * when either one is set.
 */
package com.am.amlmobile.productstate;

import androidx.databinding.ObservableField;

public class DescriptionButtonState {

    private final ObservableField<String> description = new ObservableField<>();
    private final ObservableField<String> buttonTitle = new ObservableField<>();

    public final ObservableField<String> getButtonTitle() {
        return this.buttonTitle;
    }

    public final ObservableField<String> getDescription() {
        return this.description;
    }

    /**
     * Both start as empty strings, so get() returns an empty string rather than null before
     * anything is set.
     */
    public DescriptionButtonState() {
        this.description.set("");
        this.buttonTitle.set("");
    }
}

package com.am.amlmobile.profile.tooltip;

import androidx.databinding.ObservableField;

/**
 * The text of a tool tip, which the tool-tip layout binds.
 */
public class ToolTipViewModel {

    private final ObservableField<String> content = new ObservableField<>();

    public ObservableField<String> getContent() {
        return content;
    }
}

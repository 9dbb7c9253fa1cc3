/*
 * Holds a bindable icon and title pair. Unlike the sibling models it sets no defaults, so both
 * fields read null until they are assigned.
 */
package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableField;

public final class IconTitleViewModel {
    private final ObservableField<Integer> icon = new ObservableField();
    private final ObservableField<String> title = new ObservableField();

    public final ObservableField<Integer> getIcon() {
        return this.icon;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}

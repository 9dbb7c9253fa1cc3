/*
 * Holds the bindable title and image URL for one partner row. Both are set to empty strings at
 * construction, so a bound view reads "" rather than null before data arrives.
 */
package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableField;

public final class PartnerItemViewModel {
    private final ObservableField<String> imageUrl = new ObservableField();
    private final ObservableField<String> title = new ObservableField();

    public PartnerItemViewModel() {
        this.title.set("");
        this.imageUrl.set("");
    }

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}

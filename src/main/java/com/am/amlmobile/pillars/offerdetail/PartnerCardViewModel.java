/*
 * Holds the state for a partner card: an observable title and image URL, both empty at start, a
 * card-background flag starting false, and an untyped model. The observable fields are final and
 * are changed through set so bound views refresh. The model is a plain Object field that needs a
 * cast when read.
 */
package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class PartnerCardViewModel {
    private final ObservableBoolean hasCardBackground = new ObservableBoolean();
    private final ObservableField<String> partnerImageUrl = new ObservableField();
    private final ObservableField<String> partnerTitle = new ObservableField();
    private Object model;

    public PartnerCardViewModel() {
        this.hasCardBackground.set(false);
        this.partnerTitle.set("");
        this.partnerImageUrl.set("");
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }

    public final Object getModel() {
        return this.model;
    }

    public final ObservableField<String> getPartnerImageUrl() {
        return this.partnerImageUrl;
    }

    public final ObservableField<String> getPartnerTitle() {
        return this.partnerTitle;
    }

    public final void setModel(Object model) {
        this.model = model;
    }
}

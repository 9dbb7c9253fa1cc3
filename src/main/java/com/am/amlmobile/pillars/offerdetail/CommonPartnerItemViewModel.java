/*
 * Holds bindable display settings for a partner item: no card background, bottom padding on, and a
 * background colour that starts as the integer 17170445. The fields are final observables, so
 * callers change them by calling set on what the getters return, and bound views pick up each
 * change.
 */
package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class CommonPartnerItemViewModel {
    private final ObservableField<Integer> backgroundColor = new ObservableField();
    private final ObservableBoolean hasBottomPadding = new ObservableBoolean();
    private final ObservableBoolean hasCardBackground = new ObservableBoolean();

    public CommonPartnerItemViewModel() {
        this.hasCardBackground.set(false);
        this.backgroundColor.set(Integer.valueOf(17170445));
        this.hasBottomPadding.set(true);
    }

    public final ObservableField<Integer> getBackgroundColor() {
        return this.backgroundColor;
    }

    public final ObservableBoolean getHasBottomPadding() {
        return this.hasBottomPadding;
    }

    public final ObservableBoolean getHasCardBackground() {
        return this.hasCardBackground;
    }
}

package com.am.amlmobile.pillars.offerdetail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * A spacer row of the pillar detail lists (CardContainerBinding, CommonPillarListPaddingBinding):
 * whether it is drawn as the bottom of a card, with which background colour resource, and whether
 * it adds the bottom padding.
 */
public final class CardPaddingViewModel {
    private final ObservableBoolean hasCardBackground = new ObservableBoolean(false);
    private final ObservableBoolean hasBottomPadding = new ObservableBoolean(false);
    private final ObservableField<Integer> backgroundColor = new ObservableField<>();

    public final ObservableBoolean getHasCardBackground() {
        return hasCardBackground;
    }

    public final ObservableBoolean getHasBottomPadding() {
        return hasBottomPadding;
    }

    public final ObservableField<Integer> getBackgroundColor() {
        return backgroundColor;
    }
}

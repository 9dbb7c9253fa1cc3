/*
 * Groups the observable strings that one partner row binds to: name, amount text and logo URL.
 * Bound views can observe each one, and callers replace it with set.
 */
package com.am.amlmobile.productstate;

import androidx.databinding.ObservableField;

public final class PartnerItemState {

    private final ObservableField<String> partnerName = new ObservableField<>();
    private final ObservableField<String> amountText = new ObservableField<>();
    private final ObservableField<String> logoUrl = new ObservableField<>();

    public final ObservableField<String> getAmountText() {
        return this.amountText;
    }

    public final ObservableField<String> getLogoUrl() {
        return this.logoUrl;
    }

    public final ObservableField<String> getPartnerName() {
        return this.partnerName;
    }

    /**
     * All three start empty, so get() returns an empty string, not null, until a value is set.
     */
    public PartnerItemState() {
        this.partnerName.set("");
        this.amountText.set("");
        this.logoUrl.set("");
    }
}

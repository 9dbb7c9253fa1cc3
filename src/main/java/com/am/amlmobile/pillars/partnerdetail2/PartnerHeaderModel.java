/*
 * Holds three bindable strings for a partner header: product image URL, product title and partner
 * name. Each starts as an empty string, so bound views never begin with null. Nothing in this
 * class sets them again; callers write through the getters.
 */
package com.am.amlmobile.pillars.partnerdetail2;

import androidx.databinding.ObservableField;

public final class PartnerHeaderModel {

    private final ObservableField<String> productImageUrl = new ObservableField<>();
    private final ObservableField<String> productTitle = new ObservableField<>();
    private final ObservableField<String> partnerName = new ObservableField<>();

    public PartnerHeaderModel() {
        productImageUrl.set("");
        productTitle.set("");
        partnerName.set("");
    }

    public final ObservableField<String> getPartnerName() {
        return partnerName;
    }

    public final ObservableField<String> getProductImageUrl() {
        return productImageUrl;
    }

    public final ObservableField<String> getProductTitle() {
        return productTitle;
    }
}

/*
 * Groups the observable strings that one product entry binds to: product name, brand, amount text
 * and image URL. Callers update each field with set, and data binding pushes the new value to any
 * view observing it.
 */
package com.am.amlmobile.productstate;

import androidx.databinding.ObservableField;

public final class ProductItemState {

    private final ObservableField<String> productName = new ObservableField<>();
    private final ObservableField<String> brand = new ObservableField<>();
    private final ObservableField<String> amountText = new ObservableField<>();
    private final ObservableField<String> imageUrl = new ObservableField<>();

    public final ObservableField<String> getAmountText() {
        return this.amountText;
    }

    public final ObservableField<String> getBrand() {
        return this.brand;
    }

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final ObservableField<String> getProductName() {
        return this.productName;
    }

    /**
     * Each of the four fields starts as an empty string, so get() returns that rather than null
     * until the first set.
     */
    public ProductItemState() {
        this.productName.set("");
        this.brand.set("");
        this.amountText.set("");
        this.imageUrl.set("");
    }
}

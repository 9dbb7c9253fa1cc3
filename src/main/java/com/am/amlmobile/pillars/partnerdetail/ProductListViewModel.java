/*
 * Holds one mutable list of ProductItemViewModel entries; the getter returns that same list, so
 * callers fill and read it in place.
 */
package com.am.amlmobile.pillars.partnerdetail;

import java.util.ArrayList;

public final class ProductListViewModel {
    private final ArrayList<ProductItemViewModel> productItemViewModels = new ArrayList<>();

    public final ArrayList<ProductItemViewModel> getProductItemViewModels() {
        return this.productItemViewModels;
    }
}

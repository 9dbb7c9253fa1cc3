/*
 * Holds one mutable list of PromotionCardModel entries; the getter returns that same list, so
 * callers add to it and read it in place.
 */
package com.am.amlmobile.pillars.partnerdetail;

import java.util.ArrayList;

public final class PromotionListViewModel {
    private final ArrayList<PromotionCardModel> promotionItemViewModels = new ArrayList<>();

    public final ArrayList<PromotionCardModel> getPromotionItemViewModels() {
        return this.promotionItemViewModels;
    }
}

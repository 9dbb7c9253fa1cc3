package com.am.amlmobile.promotion.home.apimodel;

import com.am.amlmobile.promotion.details.models.Promotion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the promotion list (the caller passes the offset), under "promotions". The list is
 * mutable: the home screen removes the promotions that should be hidden before showing it.
 */
public class PromotionList {
    @Expose
    @SerializedName("promotions")
    private List<Promotion> promotions = new ArrayList<>();

    public List<Promotion> getPromotions() {
        return promotions;
    }
}

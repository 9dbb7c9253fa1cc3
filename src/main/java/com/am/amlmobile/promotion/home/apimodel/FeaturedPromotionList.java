package com.am.amlmobile.promotion.home.apimodel;

import com.am.amlmobile.promotion.details.models.Promotion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The featured promotions of a market, as the content JSON lists them under "promotions".
 */
public class FeaturedPromotionList {
    @Expose
    @SerializedName("promotions")
    private List<Promotion> promotions = new ArrayList<>();

    public List<Promotion> getPromotions() {
        return promotions;
    }
}

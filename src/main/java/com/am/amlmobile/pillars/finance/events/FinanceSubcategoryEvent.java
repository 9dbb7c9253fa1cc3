package com.am.amlmobile.pillars.finance.events;

import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.List;

/**
 * Posted on the EventBus when a way to earn (direct earn, point conversion, insurance) is tapped on
 * the finance home list: FinanceActivity opens the card listing of that subcategory's brands.
 */
public class FinanceSubcategoryEvent {

    private final List<FinanceBrand> partnerList;
    private final String subcategory;
    private final Category category;

    public FinanceSubcategoryEvent(List<FinanceBrand> partnerList, String subcategory, Category category) {
        this.partnerList = partnerList;
        this.subcategory = subcategory;
        this.category = category;
    }

    public List<FinanceBrand> getPartnerList() {
        return partnerList;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public Category getCategory() {
        return category;
    }
}

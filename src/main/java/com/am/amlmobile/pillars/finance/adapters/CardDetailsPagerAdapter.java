package com.am.amlmobile.pillars.finance.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.am.amlmobile.pillars.finance.FinanceCardDetailsFragment;
import com.am.amlmobile.pillars.finance.models.CardBasicInfoItem;
import com.am.amlmobile.pillars.finance.models.CardDetailItem;
import com.am.amlmobile.pillars.finance.models.CardDetailsResponse;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.HashMap;
import java.util.List;

/**
 * The card detail overlay's pages, one FinanceCardDetailsFragment per card. Every page shares the
 * overlay's map of loaded details: a page puts the card's details document in it, and the overlay
 * reads the same entry as the card's contacts and call to action.
 */
public class CardDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<CardBasicInfoItem> cards;
    private final HashMap<String, CardDetailsResponse> cardDetailsMap;
    private final Category category;
    private final FinanceBrand financeBrand;
    private final boolean isFeatured;
    private final FinanceCardDetailsFragment.OnDetailsLoadedListener listener;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CardDetailsPagerAdapter(FragmentManager fragmentManager, List<CardBasicInfoItem> cards,
                                   HashMap<String, CardDetailItem> partnerDetailsMap, Category category,
                                   FinanceBrand financeBrand, boolean isFeatured,
                                   FinanceCardDetailsFragment.OnDetailsLoadedListener listener) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.cards = cards;
        // The details documents are CardDetailItems, so the one map holds both views of them.
        this.cardDetailsMap = (HashMap) partnerDetailsMap;
        this.category = category;
        this.financeBrand = financeBrand;
        this.isFeatured = isFeatured;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return FinanceCardDetailsFragment.newInstance(cards.get(position), cardDetailsMap, listener, category,
                financeBrand, isFeatured);
    }

    @Override
    public int getCount() {
        return cards.size();
    }
}

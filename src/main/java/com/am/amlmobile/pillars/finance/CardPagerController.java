package com.am.amlmobile.pillars.finance;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.am.amlmobile.promotion.home.apimodel.Category;

/**
 * The card overlay's controller for lists whose cards sit in a pager per brand (the card listing):
 * the card opened and closed is the pager's current page, which the listing looks up by its tag.
 */
public class CardPagerController extends CardImageController {

    public CardPagerController(View rootView, FinanceCardDetailView cardDetailView, FragmentManager fragmentManager,
                               boolean isPartnerView, Category category) {
        super(rootView, cardDetailView, fragmentManager, isPartnerView, category);
    }
}

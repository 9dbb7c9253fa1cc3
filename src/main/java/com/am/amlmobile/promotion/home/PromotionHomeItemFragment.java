package com.am.amlmobile.promotion.home;

import android.content.Intent;

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.promotion.details.PromotionDetailsActivity;
import com.am.amlmobile.promotion.details.models.Promotion;

/**
 * A page of the promotion home. It draws what the home's adapter holds (render) and opens a
 * promotion's details when one is tapped.
 */
public abstract class PromotionHomeItemFragment extends BaseFragment {

    protected HomeAdapter homeAdapter;

    void attach(HomeAdapter adapter) {
        homeAdapter = adapter;
    }

    /** Draws the adapter's current data; does nothing before the view exists. */
    abstract void render();

    protected void openPromotion(Promotion promotion) {
        if (promotion == null || getContext() == null) {
            return;
        }
        Intent intent = new Intent(getContext(), PromotionDetailsActivity.class);
        intent.putExtra("PROMOTION_DETAILS_ID", promotion.getId());
        startActivity(intent);
    }
}

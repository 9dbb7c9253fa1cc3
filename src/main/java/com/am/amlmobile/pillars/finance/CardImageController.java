package com.am.amlmobile.pillars.finance;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.am.amlmobile.promotion.home.apimodel.Category;

/**
 * Opens and closes the card detail overlay of a finance list. Opening hides the tapped card's
 * image (the card now shows in the overlay), shows the overlay and fills its pager from the card
 * tapped; closing hides the overlay and shows the card's image in the list again.
 */
public class CardImageController {

    private static final long FADE_MILLIS = 200;

    protected final View rootView;
    protected final FinanceCardDetailView cardDetailView;
    protected final FragmentManager fragmentManager;
    protected final boolean isPartnerView;
    protected final Category category;

    public CardImageController(View rootView, FinanceCardDetailView cardDetailView, FragmentManager fragmentManager,
                               boolean isPartnerView, Category category) {
        this.rootView = rootView;
        this.cardDetailView = cardDetailView;
        this.fragmentManager = fragmentManager;
        this.isPartnerView = isPartnerView;
        this.category = category;
    }

    public void openCard(int position, ImageView sourceImageView) {
        if (sourceImageView != null) {
            sourceImageView.setVisibility(View.INVISIBLE);
        }
        cardDetailView.setAlpha(0f);
        cardDetailView.setVisibility(View.VISIBLE);
        cardDetailView.bringToFront();
        cardDetailView.animate().alpha(1f).setDuration(FADE_MILLIS).start();
        cardDetailView.showCardList(position, fragmentManager, isPartnerView, category);
    }

    public void closeCard(ImageView sourceImageView) {
        cardDetailView.animate().cancel();
        cardDetailView.setVisibility(View.GONE);
        if (sourceImageView != null) {
            sourceImageView.setVisibility(View.VISIBLE);
        }
    }
}

package com.am.amlmobile.promotion.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.am.amlmobile.promotion.details.models.Promotion;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the promotion home: the featured promotions (page 0) and the list of all
 * promotions (page 1). It keeps what the home fragment loaded, so a page that is created later,
 * or created again, shows it at once; the pages ask for a reload through the listener.
 */
public class HomeAdapter extends FragmentStatePagerAdapter {

    /** Reloads that the pages ask the home fragment for. */
    public interface Listener {
        void onRefreshPromotionList();

        void onRefreshFeatured();
    }

    private final Listener listener;
    private MagazineViewFragment featuredPage;
    private PromotionListFragment listPage;
    private List<Promotion> featuredPromotions = new ArrayList<>();
    private boolean featuredLoading;
    private List<Promotion> promotionList;
    private boolean promotionLoading;

    public HomeAdapter(FragmentManager fm, Listener listener) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            featuredPage = new MagazineViewFragment();
            featuredPage.attach(this);
            return featuredPage;
        }
        listPage = new PromotionListFragment();
        listPage.attach(this);
        return listPage;
    }

    @Override
    public int getCount() {
        return 2;
    }

    Listener getListener() {
        return listener;
    }

    List<Promotion> getFeaturedPromotions() {
        return featuredPromotions;
    }

    boolean isFeaturedLoading() {
        return featuredLoading;
    }

    List<Promotion> getPromotionList() {
        return promotionList;
    }

    boolean isPromotionLoading() {
        return promotionLoading;
    }

    public void showFeaturedLoading() {
        featuredLoading = true;
        if (featuredPage != null) featuredPage.render();
    }

    public void clearFeaturedPromotions() {
        featuredPromotions = new ArrayList<>();
    }

    /** A null list means the promotions could not be loaded. */
    public void setFeaturedPromotions(List<Promotion> promotions) {
        featuredLoading = false;
        featuredPromotions = promotions;
        if (featuredPage != null) featuredPage.render();
    }

    public void refreshFeaturedPage() {
        if (featuredPage != null) featuredPage.render();
    }

    public void showPromotionLoading() {
        promotionLoading = true;
        if (listPage != null) listPage.render();
    }

    public void hidePromotionLoading() {
        promotionLoading = false;
        if (listPage != null) listPage.render();
    }

    /** A null list means the promotions could not be loaded. */
    public void setPromotionList(List<Promotion> promotions) {
        promotionList = promotions;
        if (listPage != null) listPage.render();
    }
}

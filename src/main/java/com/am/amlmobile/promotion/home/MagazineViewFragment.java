/*
 * Featured page of the promotion home. onCreate injects its fields, and onCreateView builds a
 * MagazineView and draws it at once. After that, HomeAdapter calls render whenever the featured
 * list or its loading flag changes. A tap maps the page position to its promotion and opens that
 * promotion's details.
 */
package com.am.amlmobile.promotion.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.am.amlmobile.mlc2.LoginManager;

import javax.inject.Inject;

/**
 * The featured promotions page: the magazine view of the featured promotions, its loading state,
 * and its empty or connection-error message.
 */
public class MagazineViewFragment extends PromotionHomeItemFragment {

    @Inject
    LoginManager loginManager;

    private MagazineView magazineView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        magazineView = new MagazineView(getContext());
        magazineView.setOnItemClickListener(position -> openPromotion(magazineView.getPromotion(position)));
        render();
        return magazineView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later render from the adapter is ignored instead of touching a view
        // that is gone.
        magazineView = null;
    }

    @Override
    void render() {
        // The adapter may call render before the view exists, after onDestroyView, or before
        // attach. In all three cases render does nothing.
        if (magazineView == null || homeAdapter == null) {
            return;
        }
        if (homeAdapter.isFeaturedLoading()) {
            magazineView.showLoading();
        } else {
            magazineView.hideLoading();
            // Promotions are pushed only when loading has ended. While loading, the view keeps its
            // previous promotions under the spinner.
            magazineView.setFeaturedPromotions(homeAdapter.getFeaturedPromotions());
        }
    }
}

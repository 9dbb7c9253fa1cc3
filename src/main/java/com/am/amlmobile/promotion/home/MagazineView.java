/*
 * Builds a home-screen block that pages through featured promotions, with an underline indicator,
 * an empty/error panel and a loading indicator in one layout. init inflates the layout, binds the
 * fields and wires the pager to a MagazinePagerAdapter and to the indicator, which passes page
 * events to MagazinePageListener. setFeaturedPromotions picks one of three states from the list it
 * receives, then resets to the first page. showLoading hides the other panels, while hideLoading
 * hides only the spinner. Selecting a page sends a screen event, and a settling scroll restarts
 * the panning of the current page's image.
 */
package com.am.amlmobile.promotion.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.customwidgets.pageindicator.UnderlinePageIndicator;
import com.am.amlmobile.customwidgets.panningimageview.PanningImageView;
import com.am.amlmobile.promotion.details.models.Promotion;

import java.util.List;

public class MagazineView extends RelativeLayout {
    @BindView(R.id.indicator_magazine_view)
    UnderlinePageIndicator indicatorMagazineView;
    @BindView(R.id.vp_magazine_view)
    ViewPager vpMagazineView;

    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.iv_empty_bg)
    PanningImageView ivEmptyBg;
    @BindView(R.id.iv_empty_view_icon)
    ImageView ivEmptyViewIcon;
    @BindView(R.id.tv_empty_view_title)
    TextView tvEmptyViewTitle;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyViewMessage;

    @BindView(R.id.loading_indicator)
    LoadingIndicator loadingIndicator;

    private MagazinePagerAdapter adapter;

    public MagazineView(Context context) {
        super(context);
        // init runs after super so that getContext is available for inflation.
        init();
    }

    private void init() {
        // Inflates into this view, so the layout's children sit under it and
        // ButterKnife.bind(this) can find them.
        RelativeLayout.inflate(getContext(), R.layout.item_promotion_home_magazine_view, this);
        ButterKnife.bind(this);
        // The transparent background lets the loading indicator overlay whatever is behind it.
        loadingIndicator.setBackgroundColor(Color.parseColor("#00000000"));

        adapter = new MagazinePagerAdapter(getContext());
        vpMagazineView.setAdapter(adapter);

        indicatorMagazineView.setViewPager(vpMagazineView);
        indicatorMagazineView.setFades(false);
        // Page events reach MagazinePageListener through the indicator rather than through a
        // listener set on the pager.
        indicatorMagazineView.setOnPageChangeListener(new MagazinePageListener());
    }

    public void restartCurrentPanning() {
        // Finds the page view tagged 'view_' plus the current index, for example 'view_2' for the
        // third page. It then stops and starts the panning of its imageview child. It does nothing
        // if no child carries that tag; a found page must contain a PanningImageView with the id
        // imageview.
        View vw = vpMagazineView.findViewWithTag("view_" + vpMagazineView.getCurrentItem());

        if (vw != null) {
            PanningImageView imageView = (PanningImageView) (vw.findViewById(R.id.imageview));
            imageView.stopPanning();
            imageView.startPanning();
        }
    }

    class MagazinePageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            trackHotPromotionPage();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Restarts panning when the pager starts settling and the current index is below the
            // adapter's count.
            if (state == ViewPager.SCROLL_STATE_SETTLING && vpMagazineView.getCurrentItem() < adapter.getCount()) {
                restartCurrentPanning();
            }
        }
    }

    /**
     * The connection-error and no-featured states share one panel and differ only in their title
     * and message strings; both hide the pager and the indicator.
     */
    public void showConnectionError() {
        tvEmptyViewTitle.setText(getContext().getString(R.string.promotion_with_connection_error_title));
        tvEmptyViewMessage.setText(getContext().getString(R.string.promotion_with_connection_error_desc));

        rlEmptyView.setVisibility(View.VISIBLE);
        vpMagazineView.setVisibility(View.GONE);
        indicatorMagazineView.setVisibility(View.GONE);
    }

    public void showNoFeaturedPromotions() {
        tvEmptyViewTitle.setText(getContext().getString(R.string.promotion_with_no_feature_promotion_title));
        tvEmptyViewMessage.setText(getContext().getString(R.string.promotion_with_no_feature_promotion_desc));

        rlEmptyView.setVisibility(View.VISIBLE);
        vpMagazineView.setVisibility(View.GONE);
        indicatorMagazineView.setVisibility(View.GONE);
    }

    protected void showLoading() {
        loadingIndicator.startLoading();
        loadingIndicator.setVisibility(View.VISIBLE);

        rlEmptyView.setVisibility(View.GONE);
        vpMagazineView.setVisibility(View.GONE);
        indicatorMagazineView.setVisibility(View.GONE);
    }

    protected void hideLoading() {
        // Only the spinner is hidden here; the pager or the empty panel must be shown again by
        // setFeaturedPromotions or one of the show methods.
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.stopLoading();
    }

    public void trackHotPromotionPage() {
        AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        // The screen name uses a 1-based page number: index 0 gives 'hotPromotion_1'.
        analyticsEventBuilder.setScreenName("hotPromotion_" + (vpMagazineView.getCurrentItem() + 1));
        AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
    }

    public void setFeaturedPromotions(List<Promotion> promotionList) {
        // A null list is treated as a failed fetch and an empty list as no featured promotions;
        // only a non-empty list reaches the adapter.
        if (promotionList == null) {
            showConnectionError();
        } else if (promotionList.size() == 0) {
            showNoFeaturedPromotions();
        } else {
            rlEmptyView.setVisibility(View.GONE);
            vpMagazineView.setVisibility(View.VISIBLE);
            indicatorMagazineView.setVisibility(View.VISIBLE);

            adapter.setFeaturedPromotionList(promotionList);
            // Tells the pager the adapter's data has changed so that it rebuilds its pages.
            adapter.notifyDataSetChanged();
        }

        // Runs in all three cases, so the pager always returns to the first page.
        vpMagazineView.setCurrentItem(0);
    }

    public void setOnItemClickListener(MagazinePagerAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public Promotion getPromotion(int position) {
        // Delegates to the adapter; the index is a page position in the list last passed to
        // setFeaturedPromotions.
        return adapter.getItem(position);
    }
}

/*
 * Lists the finance brands of one subcategory under a collapsing header, and opens a card detail
 * overlay when a card is tapped. onCreate parses the brand list from a JSON argument with Gson,
 * builds the adapter with BrandClickListener and sends an analytics event. onCreateView binds the
 * views, sets the title from the subcategory and hooks up the detail view listener and a back key
 * handler; onViewCreated then creates the CardPagerController. A tap stores the tapped ViewPager,
 * fills cardDetailView and calls openCard. The back key or a back state change closes the overlay
 * through hideCardDetail, using the image of the pager's current page.
 */
package com.am.amlmobile.pillars.finance;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.pillars.finance.adapters.FinanceBrandView;
import com.am.amlmobile.pillars.finance.adapters.FinanceCardListAdapter;
import com.am.amlmobile.pillars.finance.models.CardBasicInfoItem;
import com.am.amlmobile.pillars.finance.models.EarnOption;
import com.am.amlmobile.pillars.finance.models.FinanceBrand;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FinanceCardListingFragment extends Fragment {

    @BindView(R.id.btn_back_dark)
    ImageButton mImageButtonBack;
    @BindView(R.id.rl_header_dark)
    RelativeLayout mLayoutHeaderDark;
    @BindView(R.id.rl_header_light)
    RelativeLayout mLayoutHeaderLight;
    @BindView(R.id.tv_title_dark)
    TextView mTextViewTitleDark;
    @BindView(R.id.lv_main)
    ListView mListViewMain;
    @BindView(R.id.layout_card_detail)
    FinanceCardDetailView cardDetailView;

    private View rootView;
    private Gson gson;
    private FinanceCardListAdapter adapter;
    private String subcategory;
    private Category category;
    private ArrayList<FinanceBrand> brands;

    /**
     * Created in onViewCreated and used to open and close cards.
     */
    private CardPagerController pagerController;
    /**
     * Null until the first card tap, which stores the tapped brand's pager here.
     */
    private ViewPager viewPager;

    /**
     * Finds the current page by its "featuredCardView" + position tag, then that page's iv_card.
     * Requires viewPager to be set and a view to carry that tag, since findViewWithTag returns
     * null when none matches.
     */
    private ImageView getCurrentCardView() {
        int position = viewPager.getCurrentItem();
        String tag = "featuredCardView" + position;
        View pagerRootLayout = viewPager.findViewWithTag(tag);
        ImageView originalCardView = (ImageView) pagerRootLayout.findViewById(R.id.iv_card);
        return originalCardView;
    }

    @OnClick(R.id.btn_back_dark)
    public void onBackClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Closes with the current page's image, which may differ from the tapped one if onCardSelected
     * has moved the pager.
     */
    private void hideCardDetail() {
        ImageView originalCardView = getCurrentCardView();
        pagerController.closeCard(originalCardView);
        cardDetailView.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        // Must be non-null, because onCreateView calls equals on it.
        subcategory = getArguments().getString("ARGUMENT_KEY_SUBCATEGORY");
        category = getArguments().getParcelable("CATEGORY");
        String brandString = getArguments().getString("ARGUMENT_KEY_PARTNER_LIST");
        // A TypeToken carries the generic ArrayList<FinanceBrand> type to Gson, which a plain
        // class literal cannot.
        Type listType = new TypeToken<ArrayList<FinanceBrand>>(){}.getType();
        brands = gson.fromJson(brandString, listType);
        adapter = new FinanceCardListAdapter(getActivity(), brands, subcategory, category);
        adapter.setPartnerDetailListener(new BrandClickListener());
        final AnalyticsEvent event = AnalyticsEvent.create(getContext());
        event.setCategory(category);
        // For example, subcategory "direct" gives the label suffix "_direct".
        event.setLabelSuffix("_" + subcategory);
        AnalyticsTracker.getInstance().track(event);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pillars_finance_card_listing, container, false);
        ButterKnife.bind(this, rootView);
        mListViewMain.setAdapter(adapter);
        mListViewMain.setOnScrollListener(new ListHeaderScrollListener());

        // A subcategory other than the three known ones leaves the dark header title empty.
        String categoryTitle = "";
        if(subcategory.equals("direct")){
            categoryTitle = getActivity().getString(R.string.direct_earn_title);
        }else if(subcategory.equals("point")){
            categoryTitle = getActivity().getString(R.string.point_conversion_title);
        }else if(subcategory.equals("insurance")){
            categoryTitle = getActivity().getString(R.string.insurance_title);
        }

        mTextViewTitleDark.setText(categoryTitle);
        cardDetailView.setListener(new CardDetailListener());

        // Back key listener
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && cardDetailView.isVisibleNow()) {
                    hideCardDetail();
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Drops the references to the header, list and root views once the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mImageButtonBack = null;
        mLayoutHeaderDark = null;
        mLayoutHeaderLight = null;
        mTextViewTitleDark = null;
        mListViewMain = null;
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the bound rootView and cardDetailView, so it is created after onCreateView.
        pagerController = new CardPagerController(rootView, cardDetailView, getChildFragmentManager(), false, category);
    }

    /**
     * Cross-fades the dark and light headers as the list header scrolls away, and moves the
     * header's icon, title and subtitle at different rates.
     */
    private class ListHeaderScrollListener implements AbsListView.OnScrollListener {

        /**
         * Heights
         */
        private final float expandedHeight = DisplayUtils.dpToPx(200);
        private final float collapsedHeight = DisplayUtils.dpToPx(50);

        /**
         * Shift of elements from initial
         */
        private final float iconParallax = 0.3f; // 30%
        private final float subtitleParallax = 0.2f; // 20%
        private final float titleParallax = 0.1f; // 10%

        private boolean initialized = false;
        private float initialIconY = -1.0f, initialTitleY = -1.0f, initialSubtitleY = -1.0f,
                scrolledDistance = 0.0f, headerHeight = -1.0f,
                headerProgress = 0.0f, iconY, titleY, subtitleY;

        private float scrollStart, scrollEnd, scrollRange;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Does nothing for an empty list.
            if (visibleItemCount > 0) {
                // The first visible row; it is the list header only when firstVisibleItem is 0,
                // and the child views are looked up in it.
                View header = view.getChildAt(0);

                headerHeight = header.getHeight();
                // Example at density 3 with a 900px header: scrollStart = 900 - 600 = 300,
                // scrollEnd = 900 - 150 = 750, range 450. A scroll of 525px then gives progress
                // (525 - 300) / 450 = 0.5.
                scrollStart = headerHeight - expandedHeight;
                scrollEnd = headerHeight - collapsedHeight;
                scrollRange = scrollEnd - scrollStart;

                ImageView iconView = (ImageView) header.findViewById(R.id.iv_header_icon);
                TextView titleView = (TextView) header.findViewById(R.id.tv_header_title);
                TextView subtitleView = (TextView) header.findViewById(R.id.tv_header_subtitle);

                if (firstVisibleItem == 0) {

                    // Start positions are taken once, the first time the header is visible, so
                    // later shifts build on the laid-out positions rather than on already shifted
                    // ones.
                    if (!initialized) {
                        // Get initial Y coordinates
                        initialIconY = iconView.getY();
                        initialTitleY = titleView.getY();
                        initialSubtitleY = subtitleView.getY();

                        initialized = true;
                    }

                    // Get top header offset
                    scrolledDistance = -header.getY();

                    // Shift elements
                    iconY = initialIconY + (scrolledDistance * iconParallax);
                    subtitleY = initialSubtitleY + (scrolledDistance * subtitleParallax);
                    titleY = initialTitleY + (scrolledDistance * titleParallax);

                    // Set position
                    iconView.setY(iconY);
                    titleView.setY(titleY);
                    subtitleView.setY(subtitleY);

                    // The dark header stays hidden until the scroll passes scrollStart, then fades
                    // in across scrollRange.
                    if (scrolledDistance > scrollStart) {
                        headerProgress = (scrolledDistance - scrollStart) / (scrollRange);
                    } else {
                        headerProgress = 0f;
                    }

                } else {
                    // Header scrolled out of view: show the dark header fully
                    headerProgress = 1.0f;
                }

                // The two alphas always add up to 1, so one header fades out as the other fades
                // in.
                mLayoutHeaderDark.setAlpha(headerProgress);
                mLayoutHeaderLight.setAlpha(1.0f - headerProgress);
            }
        }
    }

    /**
     * Ignores taps while the detail view is already visible.
     */
    public class BrandClickListener implements FinanceBrandView.PartnerDetailListener {
        @Override
        public void onCardClick(int position, ImageView v, ArrayList<EarnOption> earnOptionList, ViewPager viewPager, FinanceBrand financeBrand) {

            if (!cardDetailView.isVisibleNow()) {

                FinanceCardListingFragment.this.viewPager = viewPager;

                // The image's custom tag records what the card shows; both checks compare
                // case-insensitively, and a missing tag makes both false.
                String tag = (String) v.getTag(R.id.image_view_custom_tag);
                boolean isFailed = "IMAGE_DOWNLOAD_FAILURE".equalsIgnoreCase(tag);
                boolean isPartnerLogo = "CARD_IMAGE_PARTNER_LOGO".equalsIgnoreCase(tag);
                String title = financeBrand.getName();
                cardDetailView.setCardBasicInfoList(CardBasicInfoItem.createItemsWithCardName(position, isFailed, isPartnerLogo,
                        earnOptionList, title));
                cardDetailView.setFinanceBrand(financeBrand);
                // The pager controller opens the card starting from the tapped image view.
                pagerController.openCard(position, v);
            }
        }
    }

    public class CardDetailListener implements FinanceCardDetailView.CardChangeListener {
        @Override
        public void onCardSelected(final int position) {

            // Before any card tap viewPager is null, so the selection is not passed on.
            if (viewPager != null) {

                // Set card selected from detail view
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(position);
                    }
                }, 100);
            }

        }

        @Override
        public void onBackStateChanged(boolean visible) {
            hideCardDetail();
        }
    }
}

/*
 * Shows a travel landing screen: a vertical list of travel partners and featured products, built
 * from a JSON string and a category passed in the arguments, with a header that fades in as the
 * list scrolls. newInstance stores both values in the arguments, and onCreate reads them back and
 * logs a landing-page screen view. onCreateView binds the views and sets the title. onViewCreated
 * parses the JSON for the adapter and attaches a scroll listener that moves parts of the top item
 * at reduced speed and trades opacity between the header card and the back image. onDestroyView
 * drops the adapter and unbinds the views.
 */
package com.am.amlmobile.pillars.travel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.pillars.travel.adatpers.TravelHomeListAdapter;
import com.am.amlmobile.pillars.travel.models.TravelHomeData;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TravelHomeFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onCreate; both sides must use the same constants, or
     * the values read back as null.
     */
    private static final String ARG_TRAVEL_HOME_DATA = "travel_home_data";
    private static final String ARG_CATEGORY = "CATEGORY";

    @BindView(R.id.header)
    CardView header;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.iv_btn_back)
    ImageView mIvBtnBack;
    @BindView(R.id.rv_partner_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String categoryName;
    private Category category;
    /**
     * Raw JSON kept as a string until setupRecyclerView parses it; the parsed model is not kept in
     * a field.
     */
    private String travelHomeData;
    private Unbinder unbinder;
    private TravelHomeListAdapter listAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Passes the JSON text and the parcelable category through the arguments Bundle, which the
     * framework restores when it recreates the fragment, rather than through constructor
     * parameters.
     */
    public static TravelHomeFragment newInstance(String travelHomeData, Category category) {
        TravelHomeFragment fragment = new TravelHomeFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TRAVEL_HOME_DATA, travelHomeData);
        arguments.putParcelable(ARG_CATEGORY, category);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Both the back button and the back image forward to the activity's back handling; the scroll
     * listener's alpha values decide which of the two the user actually sees.
     */
    @OnClick({R.id.btn_back, R.id.iv_btn_back})
    public void onBtnBackPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            travelHomeData = getArguments().getString(ARG_TRAVEL_HOME_DATA);
            category = getArguments().getParcelable(ARG_CATEGORY);
            categoryName = category.getName();
        }

        // The screen view is logged once per fragment creation, with the category and the
        // "_landingPage" suffix, before any view exists.
        AnalyticsEventBuilder analyticsBuilder = AnalyticsEventBuilder.forScreen(getActivity());
        analyticsBuilder.setCategory(category);
        analyticsBuilder.setScreenSuffix("_landingPage");
        AnalyticsTracker.getInstance().trackEvent(analyticsBuilder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pillars_travel_home, container, false);
        // ButterKnife fills the @BindView fields here, so btnBack and tvTitle are usable only
        // after this call; categoryName was already set in onCreate.
        unbinder = ButterKnife.bind(this, view);
        btnBack.setVisibility(View.VISIBLE);
        tvTitle.setText(categoryName);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view, for example on the back stack, so the adapter and
        // list references are cleared here along with the bindings.
        Logger.d("onDestroyView");
        listAdapter = null;
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before setupParallaxScroll sets the layout manager; RecyclerView
        // lays out nothing until it has both.
        setupRecyclerView();
        setupParallaxScroll();
    }

    private void setupRecyclerView() {
        Gson gson = new Gson();
        // Gson maps the stored JSON into TravelHomeData; the partners and featured products are
        // taken from their nested holders and handed to the adapter together with the category
        // name.
        TravelHomeData travelHomeData = gson.fromJson(this.travelHomeData, TravelHomeData.class);

        List<TravelPartner> partnerList = travelHomeData.getPartners().getPartners();
        ArrayList<TravelProduct> featuredProductList = travelHomeData.getProducts()
                .getFeaturedProductList();
        listAdapter = new TravelHomeListAdapter(getActivity(),
                partnerList,
                featuredProductList,
                categoryName);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(listAdapter);
    }

    private void setupParallaxScroll() {

        // Kept in a field because the scroll listener queries it for visible positions on every
        // scroll.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // These listener fields keep the top item's original child positions between callbacks; -1
        // means not yet recorded. Each new view gets a new listener, so the positions are recorded
        // again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            float rightYForTitle = -1;
            float giftTitleY = -1;
            float giftCreditBalanceTitleY = -1;
            float giftCreditBalanceY = -1;
            float giftExpiryInfoY = -1;
            float offsetToStartChangingParallax = -1f;
            float offsetToFinishChangingParallax = -1f;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // A first completely visible position above 0 means item 0 is at least partly
                // scrolled off. At the top, or when no item is fully visible (RecyclerView then
                // returns -1), the header and back image keep their previous alpha.
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();
                int offset = layoutManager.findFirstVisibleItemPosition();

                if (firstVisibleItemPosition > 0) {

                    float density = getActivity().getResources().getDisplayMetrics().density;
                    // Stays 1 when item 0 has scrolled fully off (offset not 0), leaving the
                    // header opaque and the back image hidden.
                    float alpha = 1.0f;

                    if (offset == 0) {
                        View topItemView = recyclerView.getChildAt(0);

                        View viewGradient = topItemView.findViewById(R.id.rl_gradient_view);
                        View viewCardsImage = topItemView.findViewById(R.id.iv_icon);
                        View viewGiftTitle = topItemView.findViewById(R.id.tv_title);
                        View viewGiftSubtitle = topItemView.findViewById(R.id.tv_subtitle);
                        View viewGiftExpiryInfo = topItemView.findViewById(R.id.tv_featured);
                        View viewGiftCardPager = topItemView.findViewById(R.id.vp_featured_products);

                        // First pass: remember the initial positions
                        if (giftTitleY < 0) {
                            rightYForTitle = viewCardsImage.getY();
                            giftTitleY = viewGiftTitle.getY();
                            giftCreditBalanceTitleY = viewGiftSubtitle.getY();
                            giftCreditBalanceY = viewGiftExpiryInfo.getY();
                            giftExpiryInfoY = viewGiftCardPager.getY();

                            // Thresholds in pixels scaled by screen density: at density 2 the fade
                            // begins after 500 px of scroll and ends at 1000 px.
                            offsetToStartChangingParallax = 250 * density;
                            offsetToFinishChangingParallax = 500 * density;

                            // The gradient starts fully transparent
                            viewGradient.setAlpha(0f);
                        }
                        else {
                            // The top item's Y is negative while it scrolls up, so negating it
                            // gives a downward shift. For Y = -100 the icon, title and subtitle
                            // move down 20 px and the featured label and pager move down 10 px, so
                            // they drift up more slowly than the list.
                            float rightViewY = topItemView.getY();
                            float parallax = -rightViewY * 0.2f;
                            float parallax2 = -rightViewY * 0.1f;
                            viewCardsImage.setY(rightYForTitle + parallax);
                            viewGiftTitle.setY(giftTitleY + parallax);
                            viewGiftSubtitle.setY(giftCreditBalanceTitleY + parallax);
                            viewGiftExpiryInfo.setY(giftCreditBalanceY + parallax2);
                            viewGiftCardPager.setY(giftExpiryInfoY + parallax2);
                        }

                        // Fade the gradient in between the start and finish offsets
                        alpha = -(topItemView.getY());
                        // On the first pass the offsets were set just above, so the division is
                        // defined. At density 2, Y = -750 gives (750 - 500) / 500 = 0.5, Y = -300
                        // gives 0, and Y = -1200 gives 1.4, which is capped to 1.
                        alpha = Math.max(alpha - offsetToStartChangingParallax, 0f);
                        alpha = alpha /
                                (offsetToFinishChangingParallax - offsetToStartChangingParallax);
                        alpha = Math.min(1f, alpha);

                        viewGradient.setAlpha(alpha);
                    }

                    // The header card and the back image get complementary alphas, so one appears
                    // as the other disappears.
                    header.setAlpha(alpha);
                    mIvBtnBack.setAlpha((1 - alpha));
                }
            }
        });
    }
}

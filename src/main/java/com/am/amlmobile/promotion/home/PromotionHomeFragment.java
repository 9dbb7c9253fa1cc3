/*
 * Hosts a two-page pager on which page 0 shows featured promotions and page 1 shows the offer
 * list. It also slides in a campaign button when campaigns are available. Both lists are fetched
 * from the main API when the view is created, and again on a region change or when the adapter
 * asks for a refresh. When the blockchain preference is on, campaigns are fetched before the
 * featured list reaches the adapter. Every network callback first checks `unbinder`, which is
 * non-null only between `onCreateView` and `onDestroyView`, so late replies never touch released
 * views. Region events arrive through EventBus only between `onStart` and `onStop`.
 */
package com.am.amlmobile.promotion.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.DeepLinks;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.blockchain.CampaignButton;
import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.events.RegionChangedEvent;
import com.am.amlmobile.events.promotion.home.HeaderTitleEvent;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.FeaturedPromotionList;
import com.am.amlmobile.promotion.home.apimodel.PromotionList;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionHomeFragment extends BaseFragment {

    /**
     * Bound in `onCreateView`, so it is null before that and again after `onDestroyView`;
     * `setupViewPager` must run only after binding.
     */
    @BindView(R.id.pager_magazine_view)
    HomeViewPager mHomeViewPager;
    /**
     * Starts hidden and is revealed only by the campaign fetch in `refreshCampaignAndFeatured`
     * when at least one campaign is available.
     */
    @BindView(R.id.btn_campaign)
    CampaignButton btnCampaign;

    /**
     * Filled by `getAppComponent().inject` in `onCreate`; it is null before then.
     */
    @Inject
    MainApiService aemApiClient;
    @Inject
    CampaignService blcApiClient;
    @Inject
    LoginManager loginManager;

    /**
     * Non-null only while the view is bound, and every asynchronous callback checks it to decide
     * whether views may still be used.
     */
    private Unbinder unbinder;
    private HomeAdapter adapter;

    private Language language;
    /**
     * When true, the pager opens on the offer list (page 1) instead of the featured page.
     */
    private boolean openOffersTab = false;

    /**
     * Default market only; `onCreate` replaces it with the saved region's country code, and a
     * region change replaces it again.
     */
    private String marketCode = "ap.hong-kong.hong-kong";

    /**
     * Last featured list received; a reload clears it first, and an unsuccessful response leaves
     * whatever it holds, which is then handed to the adapter.
     */
    private List<Promotion> featurePromotions = new ArrayList<>();

    @SuppressLint("ValidFragment")
    public PromotionHomeFragment(boolean openOffersTab) {
        this.openOffersTab = openOffersTab;
    }

    public PromotionHomeFragment() {
    }

    private void setupViewPager() {
        adapter = new HomeAdapter(getChildFragmentManager(), new HomeAdapterListener());
        mHomeViewPager.setAdapter(adapter);
        mHomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting position 1 posts `HeaderTitleEvent(offer_list_title, 1)` and
                // records the "home" screen, while position 0 posts the featured title with index
                // 0 and records no screen.
                String title = "";
                int index = 0;
                if (position == 0) {
                    index = 0;
                    title = getString(R.string.featured_title);
                } else {
                    index = 1;
                    title = getString(R.string.offer_list_title);
                    trackHomeScreen();
                }
                EventBus.getDefault().post(new HeaderTitleEvent(title, index));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The opening page is set here, and only a start on the featured page records the
        // "hotPromotion_1" screen event at this point.
        if (openOffersTab)
            mHomeViewPager.setCurrentItem(1);
        else {
            mHomeViewPager.setCurrentItem(0);
            AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
            eventBuilder.setScreenName("hotPromotion_1");
            AnalyticsTracker.getInstance().trackEvent(eventBuilder);
        }
    }

    /**
     * Fetch campaign first if the blockchain feature is enabled. Then only call back to replace
     * feature promotions.
     */
    public void refreshCampaignAndFeatured() {
        // With blockchain on, the featured list waits for the campaign list so that both are shown
        // together.
        if (AppPreferences.isBlockchainEnabled(getContext())) {
            CampaignManager.getInstance().fetchCampaignList(blcApiClient, new CampaignManager.CampaignListCallback() {
                @Override
                public void onCampaignListFetched() {
                    // The fetch may finish after the view is destroyed, so the views are used only
                    // while still bound.
                    if (unbinder != null) {
                        adapter.clearFeaturedPromotions();
                        adapter.setFeaturedPromotions(featurePromotions);
                        if (CampaignManager.getInstance().getAvailableCampaigns().size() > 0) {
                            RelativeLayout.LayoutParams layoutParams =
                                    (RelativeLayout.LayoutParams) btnCampaign.getLayoutParams();
                            // Starts the button below its resting place by its height plus twice
                            // its bottom margin. For example, height 120 and margin 20 give 160
                            // px, which hides it before the animation.
                            btnCampaign.setTranslationY(btnCampaign.getButtonHeight() + layoutParams.bottomMargin * 2);
                            // After a 1000 ms delay it moves back to 0 over 600 ms, overshooting
                            // slightly before settling.
                            btnCampaign.animate()
                                    .translationY(0)
                                    .setDuration(600)
                                    .setStartDelay(1000)
                                    .setInterpolator(new OvershootInterpolator())
                                    .start();
                            // Visible at once, but it sits off-screen until the delayed animation
                            // moves it in.
                            btnCampaign.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            // Without blockchain no campaigns exist, so the button stays hidden and the list is
            // handed over directly.
            adapter.clearFeaturedPromotions();
            btnCampaign.setVisibility(View.GONE);
            adapter.setFeaturedPromotions(featurePromotions);
        }
    }

    /**
     * Shows the featured spinner, then routes both success and failure through
     * `refreshCampaignAndFeatured`, so the adapter always receives a list, even if that list is
     * empty or older than the request.
     */
    public void loadFeaturedPromotions() {
        adapter.showFeaturedLoading();
        Callback<FeaturedPromotionList> featuredPromotionListCallback
                = new Callback<FeaturedPromotionList>() {
            @Override
            public void onResponse(Call<FeaturedPromotionList> call,
                                   Response<FeaturedPromotionList> response) {
                if (unbinder != null) {
                    if (response.isSuccessful()) {
                        FeaturedPromotionList list = response.body();
                        featurePromotions = list.getPromotions();
                    }
                    refreshCampaignAndFeatured();
                }
            }

            @Override
            public void onFailure(Call<FeaturedPromotionList> call,
                                  Throwable t) {
                if (unbinder != null) {
                    refreshCampaignAndFeatured();
                }
            }
        };
        // Uses the language read in `onCreate`, whereas `loadPromotionList` reads the current
        // language preference on every call.
        aemApiClient.getFeaturedPromotions(featuredPromotionListCallback, language.getCode(), marketCode);
    }

    public void loadPromotionList() {
        String languageTag = AppPreferences.getCurrentLanguage(getContext()).getCode();
        adapter.showPromotionLoading();
        Callback<PromotionList> promotionListCallback
                = new Callback<PromotionList>() {
            @Override
            public void onResponse(Call<PromotionList> call, Response<PromotionList> response) {
                if (unbinder != null) {
                    adapter.hidePromotionLoading();
                    if (response.isSuccessful()) {
                        // Walks backwards so that a removal never shifts an index not yet checked.
                        // For example, with size 3 and items 1 and 2 hidden, index 2 is removed
                        // and then index 1, leaving only item 0.
                        List<Promotion> promotions = response.body().getPromotions();
                        for (int i = promotions.size() - 1; i >= 0; i--) {
                            if (promotions.get(i).shouldHide()) {
                                promotions.remove(i);
                            }
                        }
                        adapter.setPromotionList(promotions);
                    } else {
                        // A null list is how both the error path and the failure path signal that
                        // there is nothing to show.
                        adapter.setPromotionList(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<PromotionList> call, Throwable t) {
                if (unbinder != null) {
                    adapter.hidePromotionLoading();
                    adapter.setPromotionList(null);
                }
            }
        };
        aemApiClient.getPromotionList(promotionListCallback, languageTag, marketCode, 0);
    }

    public void trackHomeScreen() {
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
        eventBuilder.setScreenName("home");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    /**
     * Posted to the pager's queue so the page change runs after any pending layout; the featured
     * page is also asked to refresh when page 0 is chosen.
     */
    public void selectPage(final int i) {
        mHomeViewPager.post(new Runnable() {
            @Override
            public void run() {
                mHomeViewPager.setCurrentItem(i);
                if (i == 0)
                    PromotionHomeFragment.this.adapter.refreshFeaturedPage();
            }
        });
    }

    @OnClick(R.id.btn_campaign)
    void onCampaignClick() {
        // With more than one campaign and a `NavigationActivity` host, the host shows a picker. In
        // every other case the first campaign's summary opens once tokens are valid.
        final List<Campaign> campaigns = CampaignManager.getInstance().getAvailableCampaigns();

        if (campaigns.size() > 1
                && getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getActivity()).showCampaignSelection(campaigns);
        } else {
            loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
                @Override
                public void onRefreshSuccess() {
                    if (unbinder == null) return;
                    // Opens the first campaign's summary through a deep link, then logs the action
                    // as "<campaignCode>_ViewCampaignSummary" under the "Campaign" category.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinks.getCampaignSummaryDeepLink(getContext(), campaigns.get(0))));
                    startActivity(intent);
                    AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getContext());
                    builder.setEventCategory("Campaign");
                    builder.setEventAction(campaigns.get(0).getCampaignCode() + "_ViewCampaignSummary");
                    AnalyticsTracker.getInstance().trackEvent(builder);
                }

                @Override
                public void onError(LoginManager.RefreshTokensError errorCode, Exception e) {
                    if (unbinder == null) return;
                    // Only network errors produce a message; any other refresh error leaves the
                    // screen unchanged.
                    if (errorCode == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                        showError(getString(R.string.alert_login_network_error));
                    }
                }
            }, false, (AppCompatActivity) getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of the API clients or the login manager.
        getAppComponent().inject(this);

        language = AppPreferences.getCurrentLanguage(getContext());
        marketCode = AppPreferences.getCurrentRegion(getActivity()).getCountryCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_promotion_home, container, false);
        // Setting `unbinder` here is what marks the view as alive for the network callbacks.
        unbinder = ButterKnife.bind(this, rootView);

        // Hidden until `refreshCampaignAndFeatured` finds available campaigns.
        btnCampaign.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the field tells callbacks that arrive later that the views are gone.
            unbinder = null;
        }
    }

    /**
     * Delivered on the main thread. Codes are compared without regard to case, so a code that
     * differs only in case triggers no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegionChangedEvent event) {
        String newMarketCode = event.region.getCountryCode();

        if (!newMarketCode.equalsIgnoreCase(marketCode)) {
            marketCode = newMarketCode;
            featurePromotions.clear();
            loadFeaturedPromotions();
            loadPromotionList();
        }

        // The button is hidden in every case; on a reload the campaign fetch may show it again.
        btnCampaign.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with `onStop`, so region changes made while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager and adapter must exist before the loads, because both loads call into the
        // adapter at once.
        setupViewPager();
        // The first load of both pages (nothing else starts it; a region change reloads them).
        loadFeaturedPromotions();
        loadPromotionList();
    }

    /**
     * Receives the adapter's refresh requests; a featured refresh empties the stored list so that
     * a failed fetch shows no stale items.
     */
    class HomeAdapterListener implements HomeAdapter.Listener {

        @Override
        public void onRefreshPromotionList() {
            loadPromotionList();
        }

        @Override
        public void onRefreshFeatured() {
            // Without this, an unsuccessful response would present the previous featured list
            // again.
            featurePromotions.clear();
            loadFeaturedPromotions();
        }
    }
}

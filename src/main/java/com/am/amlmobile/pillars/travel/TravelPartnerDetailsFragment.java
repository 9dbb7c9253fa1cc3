/*
 * Shows the details of one travel partner: a list of sections, a title, share buttons and an
 * optional call-to-action bar, with a header that fades in as the list scrolls. onCreate takes the
 * partner from the arguments or, when none is there, fetches it by id through the injected API
 * client. The details are bound either in onViewCreated or in the fetch callback, whichever runs
 * when both the partner and the view exist. Share and call-to-action clicks do nothing while the
 * partner is null, and each logs an analytics event. The fetch and the share action share one
 * loading dialog.
 */
package com.am.amlmobile.pillars.travel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.pillars.travel.adatpers.PartnerDetailsAdapter;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.IntentUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelPartnerDetailsFragment extends BaseFragment {

    /**
     * Two sets of header controls are bound: the light set inside mRlHeaderLight and the set
     * inside the header card. The scroll listener fades one set in as the other fades out, and
     * each back or share pair calls the same handler.
     */
    @BindView(R.id.rv_partner_details)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_header_light)
    RelativeLayout mRlHeaderLight;
    @BindView(R.id.btn_back_light)
    ImageButton mBtnBackLight;
    @BindView(R.id.btn_share_light)
    ImageButton mBtnShareLight;
    @BindView(R.id.header)
    CardView header;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.rl_call_to_action)
    RelativeLayout mRlCallToAction;
    @BindView(R.id.tv_call_to_action)
    TextView mTvCallToAction;

    /**
     * Filled by getAppComponent().inject(this) in onCreate and null before that call.
     */
    MainApiService aemApiClient;
    WebViewTemplateHelper webViewTemplateHelper;

    SharingManager sharingManager;

    private static final String ARG_CATEGORY = "CATEGORY";
    private static final String ARG_TRAVEL_PARTNER_DETAILS = "travel_partner_details";
    private static final String ARG_PARTNER_ID = "PARTNER_ID";

    private Category category;
    private String partnerId;
    private TravelPartner partner;
    private Unbinder unbinder;
    /**
     * Read once in onCreate; its code is sent with each share request.
     */
    private Language language;

    private PartnerDetailsAdapter partnerAdapter;
    private LinearLayoutManager layoutManager;
    private LoadingDialog loadingDialog;

    /**
     * On success the partner is replaced, tracked and bound. An unsuccessful response or a failure
     * dismisses the loading dialog, shows a load-failed message and leaves partner unchanged.
     */
    private void fetchPartnerDetails() {
        // The callback can arrive after the view is gone or the fragment is detached; the list
        // check before binding and the context check in showLoadFailed cover those cases.
        showLoading();
        aemApiClient.getTravelPartnerDetails(new Callback<TravelPartner>() {
            @Override
            public void onResponse(Call<TravelPartner> call, Response<TravelPartner> response) {
                if (response.isSuccessful()) {
                    partner = response.body();
                    trackPartnerView();
                    // If the response arrives before onCreateView, the list is still null;
                    // onViewCreated then binds the partner stored just above.
                    if (mRecyclerView != null) {
                        bindPartnerDetails();
                    }
                } else {
                    showLoadFailed();
                }
                dismissLoading();
            }

            @Override
            public void onFailure(Call<TravelPartner> call, Throwable t) {
                showLoadFailed();
                dismissLoading();
            }
        }, partnerId);
    }

    private void showLoadFailed() {
        // getContext returns null once the fragment is detached, and no toast is shown then.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.p10_load_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void showLoading() {
        // Only one dialog exists at a time: showLoading does nothing while one is open, and
        // dismissLoading clears the field so the next call opens a new one. A share started while
        // a fetch is pending therefore reuses the fetch's dialog, and whichever finishes first
        // closes it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The partner is passed as a parcelable, so a screen opened this way is bound without a
     * network fetch.
     */
    public static TravelPartnerDetailsFragment newInstance(TravelPartner partner, Category category) {
        TravelPartnerDetailsFragment fragment = new TravelPartnerDetailsFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_TRAVEL_PARTNER_DETAILS, partner);
        arguments.putParcelable(ARG_CATEGORY, category);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because the fetch below uses aemApiClient and
        // bindPartnerDetails later uses webViewTemplateHelper.
        getAppComponent().inject(this);
        language = AppPreferences.getCurrentLanguage(getContext());

        partnerId = getArguments().getString(ARG_PARTNER_ID);
        partner = getArguments().getParcelable(ARG_TRAVEL_PARTNER_DETAILS);
        category = getArguments().getParcelable(ARG_CATEGORY);
        // A partner from the arguments is logged as a screen view at once. Otherwise the fetch
        // callback logs it after the partner arrives, so either path logs the view only once the
        // partner is known.
        if (partner != null) {
            trackPartnerView();
        }
        else {
            fetchPartnerDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pillars_travel_partner_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The buttons inside the header card are made visible here; the header's alpha, set by the
        // scroll listener, decides whether they can be seen.
        btnBack.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger.d("onDestroyView");
        // Clearing mRecyclerView also tells a pending fetch callback not to bind into the
        // destroyed view.
        partnerAdapter = null;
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

        if (partner != null) {
            bindPartnerDetails();
        }
    }

    private void setupParallaxScroll() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The cached views and first-pass positions live in the listener; -1 and null mean not yet
        // captured.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            float giftImageY = -1;
            float giftMarginY = -1;
            View giftTopItemRl = null;
            View giftTopItemMarginView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int offset = layoutManager.findFirstVisibleItemPosition();

                if (firstVisibleItemPosition > 0) {

                    float density = getActivity().getResources().getDisplayMetrics().density;
                    float alpha = 1.0f;

                    // Runs while the first visible position is 0 or 1, but only after the top two
                    // children have been captured, which requires position 0 to be on screen at
                    // least once. Past position 1, alpha stays 1 and the header is fully opaque.
                    if (offset < 2 && (giftTopItemRl != null || offset == 0)) {

                        if (giftTopItemRl == null && giftTopItemMarginView == null && offset == 0) {
                            // Child 0 holds the image and header margin that move with parallax,
                            // and child 1 is the view whose position drives the fade. The
                            // references are kept because getChildAt indexes shift as items scroll
                            // off.
                            giftTopItemRl = recyclerView.getChildAt(0);
                            giftTopItemMarginView = recyclerView.getChildAt(1);
                        }

                        View viewCardsImage = giftTopItemRl.findViewById(R.id.rl_item);
                        View viewHeaderMargin = giftTopItemRl.findViewById(R.id.view_margin);

                        if (giftImageY < 0) {
                            giftImageY = viewCardsImage.getY();
                            giftMarginY = viewHeaderMargin.getY();
                        }
                        else {
                            // For a top item at Y = -100, the image and margin view shift down 20
                            // px, so they move at 80 % of the scroll speed.
                            float rightViewY = giftTopItemRl.getY();
                            float parallax = -rightViewY * 0.2f;
                            viewCardsImage.setY(giftImageY + parallax);
                            viewHeaderMargin.setY(giftMarginY + parallax);
                        }

                        // Fade the header in once the margin view scrolls past the start offset
                        float offsetToStartChangingAlpha = AndroidUtils.dpToPx(200);
                        float offsetToFinishChangingAlpha = AndroidUtils.dpToPx(50);
                        // restHeightOfRealMarginView reduces to start minus finish, which is the
                        // length of the fade. With dpToPx(200) = 400, dpToPx(50) = 100 and a 600
                        // px margin view, the fade begins once the view has scrolled 200 px above
                        // the list top, and at Y = -350 alpha is (350 - 200) / 300 = 0.5.
                        float restHeightOfMarginView =
                                giftTopItemMarginView.getHeight() - offsetToStartChangingAlpha;
                        float restHeightOfRealMarginView =
                                giftTopItemMarginView.getHeight() - offsetToFinishChangingAlpha -
                                        restHeightOfMarginView;

                        alpha = -(giftTopItemMarginView.getY());
                        float cardsRes = alpha - restHeightOfMarginView;
                        alpha = cardsRes > 0f ? cardsRes / restHeightOfRealMarginView : 0;
                    }

                    // The card header and the light header get complementary alphas.
                    header.setAlpha(alpha);
                    mRlHeaderLight.setAlpha((1 - alpha));
                }
            }
        });
    }

    private void bindPartnerDetails() {

        // Requires partner to be set and the views bound; both callers check this first.
        tvTitle.setText(partner.getName());

        // The call-to-action bar is hidden when the partner has none, so its click handler is
        // reached only for partners that have one.
        if (partner.hasCallToAction()) {
            mRlCallToAction.setVisibility(View.VISIBLE);
            mTvCallToAction.setText(partner.getCallToActionTitle());
        }
        else {
            mRlCallToAction.setVisibility(View.GONE);
        }

        partnerAdapter = new PartnerDetailsAdapter(getActivity(),
                partner,
                category,
                webViewTemplateHelper);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(partnerAdapter);

        // The layout manager and scroll listener are attached here, after the adapter, so the
        // parallax starts only once a partner is shown.
        setupParallaxScroll();
    }

    /**
     * Logs a "Partner" event with the given action, plus the current category and partner.
     */
    private void trackEvent(String actionEvent) {
        AnalyticsEventBuilder analyticsBuilder = AnalyticsEventBuilder.forEvent(getContext());
        analyticsBuilder.setEventCategory("Partner");
        analyticsBuilder.setCategory(category);
        analyticsBuilder.setPartner(partner);
        analyticsBuilder.setEventAction(actionEvent);
        AnalyticsTracker.getInstance().trackEvent(analyticsBuilder);
    }

    private void trackPartnerView() {
        AnalyticsEventBuilder analyticsBuilder = AnalyticsEventBuilder.forScreen(getActivity());
        analyticsBuilder.setCategory(category);
        analyticsBuilder.setPartner(partner);
        AnalyticsTracker.getInstance().trackEvent(analyticsBuilder);
    }

    @OnClick({R.id.btn_back, R.id.btn_back_light})
    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    @OnClick({R.id.btn_share, R.id.btn_share_light})
    public void btnShareOnClickEvent() {
        if (partner == null) {
            return;
        }
        showLoading();
        // The dialog stays up until the sharing manager reports completion; "travel-leisure" and
        // the language code are sent with the partner. The share event is logged as soon as the
        // request starts, not when it completes.
        sharingManager.share(partner, "travel-leisure", language.getCode(), new SharingManager.ShareCallback() {
            @Override
            public void onComplete() {
                dismissLoading();
            }
        });

        trackEvent("Share");
    }

    @OnClick(R.id.rl_call_to_action)
    public void callToActionOnClickEvent() {
        if (partner == null) {
            return;
        }

        // The type is matched case-insensitively against "email", "phone" and "website"; any other
        // value does nothing and logs nothing.
        String callToActionType = partner.getCallToActionType();

        if (callToActionType.equalsIgnoreCase("email")) {
            IntentUtils.sendEmail(getContext(), partner.getCallToActionEmail());
            trackEvent("Call-to-action (Email)");
        }
        else if (callToActionType.equalsIgnoreCase("phone")) {
            IntentUtils.dialPhone(getContext(), partner.getCallToActionPhone());
            trackEvent("Call-to-action (Call)");
        }
        else if (callToActionType.equalsIgnoreCase("website")) {
            IntentUtils.openUrlWithSso(getContext(), partner.getCallToActionValue());
            trackEvent("Call-to-action (URL)");
        }
    }
}

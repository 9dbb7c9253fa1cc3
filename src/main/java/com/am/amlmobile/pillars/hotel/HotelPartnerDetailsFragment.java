/*
 * Shows one hotel partner's details in a RecyclerView, using a partner passed in the arguments or
 * one fetched by id through aemApiClient. onCreate reads the arguments and either tracks the
 * screen at once or starts the fetch. The list is bound in onViewCreated when the partner is
 * already known, or in the fetch callback if the view still exists. A scroll listener adds
 * parallax to the first item and cross-fades a light overlay header against a solid header. Back
 * and share buttons on both headers reach the same handlers, and one loading dialog covers both
 * fetching and sharing.
 */
package com.am.amlmobile.pillars.hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.partner.hotel.event.GroupSelectedEvent;
import com.am.amlmobile.pillars.hotel.adapter.HotelPartnerDetailsAdapter;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotelPartnerDetailsFragment extends BaseFragment {

    /**
     * Replaced by a new instance each time setupScrollListener runs; the group-event handler
     * scrolls through it, so that handler depends on the list having been bound.
     */
    private LinearLayoutManager layoutManager;

    @BindView(R.id.rv_partner_details)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_header_light)
    RelativeLayout mRlHeaderLight;

    @BindView(R.id.btn_back_light)
    ImageButton mBtnBackLight;

    @BindView(R.id.btn_share_light)
    ImageButton mBtnShareLight;

    /**
     * Set by injection at the start of onCreate, before fetchPartnerDetails can use it.
     */
    MainApiService aemApiClient;

    @BindView(R.id.header)
    CardView header;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_share)
    ImageButton btnShare;

    /**
     * These four values are read from the arguments in onCreate; partner is later replaced by the
     * fetched body when it was not passed in.
     */
    private String partnerId;

    private HotelPartner partner;
    private Category category;
    private boolean isFeatured;

    private Unbinder unbinder;

    private HotelPartnerDetailsAdapter adapter;
    WebViewTemplateHelper webViewTemplateHelper;
    SharingManager sharingManager;

    /**
     * Only one dialog exists at a time, because showLoadingDialog creates one only when this is
     * null and dismissLoadingDialog nulls it. Fetching and sharing therefore use the same dialog,
     * and whichever finishes first closes it.
     */
    private LoadingDialog loadingDialog;
    private Language language;

    private void setupScrollListener() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Captured once, as the views at child indices 0 and 1 while item 0 is on screen;
            // later passes reuse them as the parallax item and as the fade reference.
            View firstChild = null;
            View secondChild = null;
            // A value of -1 means the starting Y positions of the first item's inner views haven't
            // been recorded yet.
            float initialItemY = -1, initialMarginY = -1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                final int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                float alpha = 0;

                // Acts only once item 0 is no longer fully visible; while it is fully visible,
                // both header alphas are left unchanged.
                if (firstCompletelyVisibleItemPosition > 0) {

                    if (null == firstChild && null == secondChild && firstVisibleItemPosition == 0) {
                        firstChild = recyclerView.getChildAt(0);
                        secondChild = recyclerView.getChildAt(1);

                    }

                    // While item 0 or item 1 is the first visible item, alpha follows the second
                    // item's position; once both have scrolled past, the solid header is fully
                    // shown.
                    if (firstVisibleItemPosition < 2) {
                        if (null == firstChild) {
                            return;
                        }

                        // Parallax on the first item, header fades in as the second item scrolls up
                        View rlItem = firstChild.findViewById(R.id.rl_item);
                        View viewMargin = firstChild.findViewById(R.id.view_margin);

                        // The first pass only records the starting positions. Later passes move
                        // both views down by a fifth of the first item's scroll: a first-item Y of
                        // -100 gives yPos 20, so the content moves 80 px on screen for a 100 px
                        // scroll.
                        if (initialItemY < 0) {
                            initialItemY = rlItem.getY();
                            initialMarginY = viewMargin.getY();
                        } else {
                            float yPos = (-firstChild.getY() * 0.2f);
                            rlItem.setY(initialItemY + yPos);
                            viewMargin.setY(initialMarginY + yPos);
                        }

                        float startFadeScrollY = AndroidUtils.dpToPx(200);
                        float startHeaderScrollY = AndroidUtils.dpToPx(50);

                        // Example with a 1000 px second item, startFadeScrollY 600 px and
                        // startHeaderScrollY 150 px: maxOffset is 400 and maxFade is 450. With the
                        // second item's top at -625, headerHeightOffset is 625, so alpha is (625 -
                        // 400) / 450 = 0.5. Any offset up to 400 keeps alpha at 0.
                        float maxOffset = secondChild.getHeight() - startFadeScrollY;
                        float maxFade = secondChild.getHeight() - startHeaderScrollY - maxOffset;
                        float headerHeightOffset = -secondChild.getY();

                        alpha = (headerHeightOffset) > maxOffset ? (headerHeightOffset - maxOffset) / maxFade : 0;
                    } else {
                        alpha = 1;
                    }

                    // The solid header and the light header get complementary alphas, so one fades
                    // in as the other fades out.
                    header.setAlpha(alpha);
                    mRlHeaderLight.setAlpha(1 - alpha);
                }
            }
        });
    }

    /**
     * Does nothing when no dialog is showing, so both fetch callbacks and the share callback can
     * call it unconditionally.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * On success, stores the body, tracks the screen and binds only if mRecyclerView is non-null,
     * which it is only while a view exists; otherwise onViewCreated binds later. A failure or a
     * non-success response only closes the dialog and leaves partner null.
     */
    private void fetchPartnerDetails() {

        showLoadingDialog();

        aemApiClient.getHotelPartnerDetails(new Callback<HotelPartner>() {
                                                @Override
                                                public void onFailure(Call<HotelPartner> call, Throwable t) {
                                                    dismissLoadingDialog();
                                                }

                                                @Override
                                                public void onResponse(Call<HotelPartner> call, Response<HotelPartner> response) {
                                                    if (response.isSuccessful()) {
                                                        partner = response.body();
                                                        trackPartnerView();
                                                        if (null != mRecyclerView) {
                                                            bindPartnerDetails();
                                                        }
                                                    }

                                                    dismissLoadingDialog();
                                                }
                                            },
                partnerId);
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
        }
    }

    /**
     * Sends a screen event that carries the category and the partner, with the "_featuredBrand"
     * suffix for featured partners. It runs once per partner load: from onCreate when the partner
     * was passed in, or after a successful fetch.
     */
    private void trackPartnerView() {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getActivity());
        builder.setCategory(category);
        builder.setPartner(partner);

        if (isFeatured) {
            builder.setScreenSuffix("_featuredBrand");
        }

        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    /**
     * Needs partner and the bound views. Sets the title, builds a new adapter and then, through
     * setupScrollListener, a new layout manager and scroll listener.
     */
    private void bindPartnerDetails() {

        tvTitle.setText(partner.getName());

        adapter = new HotelPartnerDetailsAdapter(getActivity(), partner, category, webViewTemplateHelper);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        setupScrollListener();
    }

    /**
     * args must be non-null, since onCreate calls getArguments() directly. It should carry
     * PARTNER_ID, and may carry hotel_partner_details, CATEGORY and IS_FEATURED; IS_FEATURED reads
     * as false when absent.
     */
    public static HotelPartnerDetailsFragment newInstance(Bundle args) {
        HotelPartnerDetailsFragment fragment = new HotelPartnerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wired to both share buttons. The dialog stays up until the SharingManager callback, but the
     * "Share" analytics event is sent straight away rather than after sharing completes.
     */
    @OnClick({R.id.btn_share_light, R.id.btn_share})
    public void btnShareOnClickEvent() {
        showLoadingDialog();

        sharingManager.share(partner, "hotel", language.getCode(), new SharingManager.ShareCallback() {
            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });

        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getContext());
        builder.setEventCategory("Partner");
        builder.setPartner(partner);
        builder.setCategory(category);
        builder.setEventLabel("Share");

        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    /**
     * Both back buttons hand off to the hosting activity's back handling.
     */
    @OnClick({R.id.btn_back_light, R.id.btn_back})
    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first so aemApiClient, sharingManager and webViewTemplateHelper are set
        // before the fetch below or any later use.
        getAppComponent().inject(this);

        language = AppPreferences.getCurrentLanguage(getContext());

        partnerId = getArguments().getString("PARTNER_ID");
        partner = getArguments().getParcelable("hotel_partner_details");
        category = getArguments().getParcelable("CATEGORY");
        isFeatured = getArguments().getBoolean("IS_FEATURED");

        // A passed-in partner is tracked now and bound later in onViewCreated; without one, the
        // fetch supplies the partner.
        if (null != partner) {
            trackPartnerView();
        } else {
            fetchPartnerDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pillars_hotel_partner_details, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The solid header's buttons are made visible here, while the header itself is shown or
        // hidden through the alpha the scroll listener sets.
        btnBack.setVisibility(View.VISIBLE);
        btnShare.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger.d("onDestroyView");

        // Nulling mRecyclerView before unbinding lets a fetch callback that arrives late see that
        // there is no view to bind into.
        adapter = null;
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop. On a matching partner id,
     * the last item is placed 50 dp below the top of the list. The "Hotel Group" analytics event
     * is sent for every event received, matching or not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotelGroupIconOnClickEvent(GroupSelectedEvent event) {
        // Scroll to the last item when the event belongs to this partner
        if (event.partnerId.equalsIgnoreCase(partner.getId())) {
            layoutManager.scrollToPositionWithOffset(mRecyclerView.getAdapter().getItemCount() - 1, AndroidUtils.dpToPx(50));
        }

        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getContext());
        builder.setEventCategory("Partner");
        builder.setPartner(partner);
        builder.setCategory(category);
        builder.setEventLabel("Hotel Group");

        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    /**
     * Sends a state named "hotel:" plus partnerId on each resume, so coming back to this screen is
     * counted again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics2.trackEvent(getContext(),
                AdobeAnalyticsEvent.createState(getContext(), "hotel:" + partnerId,
                        "partner_detail", "hotel"));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering here and unregistering in onStop means events reach this fragment only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != partner) {
            bindPartnerDetails();
        }
    }
}

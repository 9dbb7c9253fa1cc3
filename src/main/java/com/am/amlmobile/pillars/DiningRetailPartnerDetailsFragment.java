/*
 * Shows one dining or retail partner's details. onCreate reads the brand id, optional category,
 * branch id and region from the arguments. onViewCreated shows the loading indicator, sets up the
 * list and requests the partner through ApiClient. The response fills the partner field, builds a
 * PillarsAdapter and binds the dark header's title and city and the call-to-action bar. While the
 * list scrolls, the dark and light headers cross-fade with complementary alphas and the top item
 * moves with a parallax offset, while share, call-to-action and branch-region clicks all read the
 * loaded partner.
 */
package com.am.amlmobile.pillars;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.share.ShareHelper;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.EmailHelper;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.util.StringUtils;
import com.am.amlmobile.util.DisplayUtils;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.viewholder.BranchesContinentViewHolder;
import com.am.amlmobile.promotion.details.BranchListFragment;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiningRetailPartnerDetailsFragment extends Fragment
{
    @BindView(R.id.rv_brand_details) RecyclerView mRecyclerView;
    @BindView(R.id.rl_header_light) RelativeLayout mRlHeaderLight;
    @BindView(R.id.btn_back_light) ImageButton mBtnBackLight;
    @BindView(R.id.btn_share_light) ImageButton mBtnShareLight;
    @BindView(R.id.rl_header_dark) RelativeLayout mRlHeaderDark;
    @BindView(R.id.btn_back_dark) ImageButton mBtnBackDark;
    @BindView(R.id.tv_title_dark) TextView mTvTitleDark;
    @BindView(R.id.tv_city_dark) TextView mTvCityDark;
    @BindView(R.id.btn_share_dark) ImageButton mBtnShareDark;
    @BindView(R.id.rl_call_to_action) RelativeLayout mRlCallToAction;
    @BindView(R.id.tv_call_to_action) TextView mTvCallToAction;
    @BindView(R.id.indicator_loading) LoadingIndicator mLoadingIndicator;
    /**
     * Null until the details request returns; onResponse replaces it on every successful load, and
     * the share handler returns early while it is still null.
     */
    private DiningRetailPartner partner;
    /**
     * Region used for the header's city line and the request's country code: parsed from the
     * arguments' JSON when hasCity is set, otherwise the locale's default region.
     */
    private Region region;
    private Category category;
    /**
     * Sent as the language argument of the details request; nothing in this class assigns it after
     * initialisation.
     */
    private String languageCode = "";
    private String brandId;
    /**
     * Stays empty when the arguments omit it; handed to PillarsAdapter with each new adapter.
     */
    private String branchId = "";
    private boolean hasCity = false;
    /**
     * Outlives the view, so onViewCreated can reattach the previous adapter to a recreated list
     * before the new request returns.
     */
    private PillarsAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Returns the fragment with an empty argument bundle; callers such as PartnerDetailActivity
     * replace it with their own arguments through setArguments.
     */
    public static DiningRetailPartnerDetailsFragment newInstance() {
        Bundle args = new Bundle();
        DiningRetailPartnerDetailsFragment fragment = new DiningRetailPartnerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setLoading(boolean isLoading) {
        if (isLoading) {
            mLoadingIndicator.setVisibility(View.VISIBLE);
            mLoadingIndicator.start();
        } else {
            mLoadingIndicator.setVisibility(View.GONE);
            mLoadingIndicator.stop();
        }
    }

    /**
     * Installs a vertical layout manager and a scroll listener that drives the header cross-fade
     * and the top item's parallax. The listener reads partner only after a child is visible, which
     * happens once the adapter built from the loaded partner is attached.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Start positions of the top item's rl_item and view_margin, captured on the first
            // scroll with the first child present; -1 marks them as not yet captured.
            float rlItemStartY = -1;
            float marginStartY = -1;

            float smallThreshold = -1;
            float largeThreshold = -1;

            // Cached whenever the list is at position 0 and reused while the first visible
            // position is 1, so the fade keeps measuring the same views after the top row partly
            // leaves the screen.
            View firstChildView = null;
            View secondChildView = null;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                float alpha = 0f;

                // Nothing is laid out yet, so there is no view to measure.
                if (visibleItemCount <= 0) {
                    return;
                }

                if (pastVisibleItems == 0) {
                    firstChildView = recyclerView.getChildAt(0);
                    secondChildView = recyclerView.getChildAt(1);
                }
                float density = getActivity().getResources().getDisplayMetrics().density;

                // Runs only while item 0 or 1 is first visible; from position 2 on, the else
                // branch makes the header fully dark.
                if (pastVisibleItems < 2 && firstChildView != null) {
                    View rlItem = firstChildView.findViewById(R.id.rl_item);
                    View viewMargin = firstChildView.findViewById(R.id.view_margin);

                    // The first pass only records start positions and thresholds, so the parallax
                    // offset starts applying from the next scroll event.
                    if (rlItemStartY < 0) {
                        rlItemStartY = rlItem.getY();
                        marginStartY = viewMargin.getY();
                        smallThreshold = 250 * density;
                        largeThreshold = density * 500;
                    } else {
                        // parallax: the item and its margin move at 0.8 of the scroll speed
                        float time = -firstChildView.getY() * 0.2f ;
                        rlItem.setY(rlItemStartY + time);
                        viewMargin.setY(marginStartY + time);
                    }
                    // Header and margin heights in dp, converted to pixels through
                    // DisplayUtils.dpToPx before they are compared with view positions.
                    int headerHeight = 200;
                    int marginHeight = 50;

                    float dpHeaderHeight = DisplayUtils.dpToPx(headerHeight);
                    float dpMarginHeight = DisplayUtils.dpToPx(marginHeight);

                    if (secondChildView == null) {
                        return;
                    }

                    float secondChildHeight = secondChildView.getHeight();
                    // The fade begins once the second child has scrolled up by start pixels and
                    // spans end pixels. For example, with a 1000 px second child, a 400 px header
                    // and a 100 px margin, start is 600 and end is 1000 - 100 - 600 = 300; at a Y
                    // of -750 the fade amount is 150, so alpha becomes 150 / 300 = 0.5.
                    float start = secondChildHeight - dpHeaderHeight;
                    float end = secondChildHeight - dpMarginHeight - start;
                    float fadePercentage = -secondChildView.getY() - start;

                    // With no branches, the dark header is shown at once instead of fading in.
                    if (partner.getBranches().size() == 0) {
                        alpha = 1f;
                    } else {
                        // Calculate alpha
                        if (-secondChildView.getY() > start) {
                            alpha = fadePercentage / end;
                        }
                    }
                } else {
                    // first item is out of view
                    alpha = 1f;
                }

                // The two headers always get complementary alphas: at 0 only the light header
                // shows, and at 1 only the dark one.
                mRlHeaderDark.setAlpha(alpha);
                mRlHeaderLight.setAlpha(1f - alpha);
            }
        });

    }

    /**
     * Shows the bar only when the partner has a call-to-action string, rendered as HTML; the same
     * raw string decides the click behaviour in onCallToActionPressed.
     */
    private void bindCallToAction() {
        if (!StringUtils.isEmpty(partner.getCallToAction())) {
            mRlCallToAction.setVisibility(View.VISIBLE);
            mTvCallToAction.setText(Html.fromHtml(partner.getCallToAction()));
        } else {
            mRlCallToAction.setVisibility(View.GONE);
        }
    }

    private void bindHeader() {
        mTvTitleDark.setText(partner.getName());
        // An absent region leaves the city line empty.
        mTvCityDark.setText(region == null ? "" : region.getTitle());
    }

    private void loadPartnerDetails()
    {
        // Falls back to the locale's default region code when no region is set.
        String countryCode = region == null ? LocaleHelper.getDefaultRegion(getActivity()).getCode() : region.getCode();

        ApiClient.getPartnerDetails(new Callback<DiningRetailPartner>() {
                                        @Override
                                        public void onResponse(Call<DiningRetailPartner> call, Response<DiningRetailPartner> response) {

                                            if (mRecyclerView == null) {
                                                // view was destroyed while loading
                                                return;
                                            }
                                            // An empty body only ends loading and keeps any
                                            // earlier partner and adapter.
                                            if (response.body() == null) {
                                                setLoading(false);
                                                return;
                                            }
                                            partner = response.body();
                                            // Overwrites the id in the response with the requested
                                            // brand id.
                                            partner.setId(brandId);

                                            adapter = new PillarsAdapter(getActivity(), partner, region, category, branchId);
                                            adapter.setOnRegionSelectedListener(new BranchRegionListener());
                                            mRecyclerView.setAdapter(adapter);
                                            bindHeader();
                                            bindCallToAction();
                                            setLoading(false);

                                        }

                                        @Override
                                        public void onFailure(Call<DiningRetailPartner> call, Throwable t) {

                                            Logger.d("onFailure: %s", t.getLocalizedMessage());
                                            // A failure only hides the indicator; the list keeps
                                            // whatever adapter it already had.
                                            setLoading(false);

                                        }
                                    },
                brandId,
                "-v3",
                languageCode,
                countryCode
        );
    }


    @OnClick({R.id.btn_back_dark, R.id.btn_back_light})
    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.rl_call_to_action)
    public void onCallToActionPressed() {
        if (partner.getCallToAction().indexOf("tel://") == 0) {
            // Track call action
            AnalyticsEvent event = AnalyticsEvent.create(getActivity().getApplicationContext());
            event.setType("Partner");
            event.setCategory(category);
            event.setPartner(partner);
            event.setAction("Call-to-action - Call");
            AnalyticsTracker.getInstance().track(event);

            // start call
            String phone = partner.getCallToAction().replace("tel://", "");
            EmailHelper.dial(getActivity(), phone);
        } else if (partner.getCallToAction().indexOf("http://") == 0 || partner.getCallToAction().indexOf("https://") == 0) {
            // Track URL action
            AnalyticsEvent event = AnalyticsEvent.create(getActivity().getApplicationContext());
            event.setType("Partner");
            event.setCategory(category);
            event.setPartner(partner);
            event.setAction("Call-to-action - URL");
            AnalyticsTracker.getInstance().track(event);

            // open url
            EmailHelper.openUrl(getActivity(), partner.getCallToAction());
        } else {
            Logger.d("no action can be found: %s", partner.getCallToAction());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, brandId is left empty and hasCity false.
        brandId = getArguments() != null ? getArguments().getString("DINING_RETAIL_DETAILS_ID") : "";
        hasCity = getArguments() != null ? getArguments().getBoolean("DINING_RETAIL_DETAILS_WITH_CITY") : false;

        if (getArguments() != null) {
            category = getArguments().getParcelable("CATEGORY");
            branchId = getArguments().getString("PARTNER_DETAIL_BRANCH_ID", "");
        }

        if (hasCity) {
            String regionJson = getArguments() != null ? getArguments().getString("DINING_RETAIL_DETAILS_WITH_CITY_REGION") : "";
            region = new Gson().fromJson(regionJson, Region.class);
        } else {
            region = LocaleHelper.getDefaultRegion(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_dining_retail_details, container, false);
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView");
        // Nulling mRecyclerView is what the request callback checks, so it skips updates once the
        // view is gone.
        mRecyclerView.setAdapter(null);
        mRecyclerView = null;
    }

    @OnClick({R.id.btn_share_light, R.id.btn_share_dark})
    public void onSharePressed() {
        if (partner == null) {
            return;
        }
        // Shares with the first category of the loaded partner, not the category passed in the
        // arguments; this local hides that field.
        Category category = partner.getCategoryList().get(0);
        ShareHelper.share(getActivity(), category.getId(), LocaleHelper.getCountryCode(getActivity()), partner);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the indicator starts before the request, the previous adapter (null on
        // first creation) is reattached, and the scroll listener is in place before data arrives.
        setLoading(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        setupRecyclerView();
        loadPartnerDetails();
    }

    /**
     * Handles region clicks from the branch list rows. It opens a BranchListFragment for the
     * clicked region with this fragment's category and partner, adds it over this fragment in
     * fl_activity_content, and puts the transaction on the back stack so Back returns here.
     */
    public class BranchRegionListener implements BranchesContinentViewHolder.OnRegionClickListener {

        @Override
        public void onRegionClick(Region region) {
            BranchListFragment fr = new BranchListFragment();
            Bundle args = new Bundle();
            args.putParcelable("CATEGORY", category);
            args.putParcelable("ARGUMENT_PARTNER", partner);
            args.putBoolean("ARGUEMNT_BRANCH_LIST_WITH_CITY", true);
            args.putParcelable("ARGUMENT_CITY", region);
            fr.setArguments(args);

            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fl_activity_content, fr);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

}

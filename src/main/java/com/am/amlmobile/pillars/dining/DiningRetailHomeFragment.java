/*
 * Shows one region's dining or retail partners as a paged, pull-to-refresh list fetched through
 * ApiClient.fetchDiningRetailPartners. onCreate reads the arguments and builds the criteria,
 * adapter and analytics event. onCreateView binds the views and wires up the list, and
 * onViewCreated starts the first load. Loads come from first display, pull-to-refresh and filter
 * results, which restart the list, and from scrolling to the end, which appends. The adapter's
 * loading-footer flag is shared state that decides whether a response is appended or replaces the
 * list. The host must be a DiningRetailActivity, since every navigation call is cast to it.
 */
package com.am.amlmobile.pillars.dining;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.amlmobile.R;
import com.am.amlmobile.events.DiningFilterEvent;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.util.ApiClient;
import com.am.amlmobile.util.PermissionHelper;
import com.am.amlmobile.util.LocaleHelper;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrDefaultHandler;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrFrameLayout;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrHandler;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.models.DiningSearchCriteria;
import com.am.amlmobile.pillars.models.DiningPartnerResult;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiningRetailHomeFragment extends Fragment implements DiningRetailPartnerListAdapter.OnPartnerClickListener {


    private String userToken;
    private String title;
    private Region region;
    private Category category;
    /**
     * The adapter's isLoadingVisible flag doubles as the marker that an append request is in
     * flight.
     */
    private DiningRetailPartnerListAdapter adapter;
    private LoadingDialog loadingDialog;
    private View rootView;
    /**
     * Used to delay footer changes by 500 ms; it is created in onCreateView, before any load can
     * run.
     */
    private Handler handler;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_partner_listing)
    RecyclerView rvPartnerList;

    @BindView(R.id.fl_rotate_header_list_view)
    PtrClassicFrameLayout mPtrFrame;

    @BindView(R.id.rl_partner_list_empty)
    RelativeLayout rlPartnerListEmptyView;

    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;

    @BindView(R.id.rl_dining_filter)
    RelativeLayout rlDiningFilter;

    @BindView(R.id.ll_nearby)
    LinearLayout llNearBy;

    private LinearLayoutManager layoutManager;

    /**
     * Stays null unless the category type is "dining"; only dining paths read it.
     */
    private DiningSearchCriteria searchCriteria;

    /**
     * newInstance never sets ARGUMENT_SEARCH_CRITERIA, so a fragment built through this factory
     * starts with fresh criteria for the given region.
     */
    public static DiningRetailHomeFragment newInstance(String title, Region region,Category category) {

        DiningRetailHomeFragment homeFragment = new DiningRetailHomeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("ARGUMENT_TITLE", title);
        arguments.putParcelable("ARGUMENT_TARGET_LOCATION", region);
        arguments.putParcelable("CATEGORY",category);
        homeFragment.setArguments(arguments);
        return homeFragment;
    }

    private void loadSearchCriteria() {

        // The comparison ignores case, so "Dining" also matches. For every other type
        // searchCriteria remains null.
        if ("dining".equalsIgnoreCase(category.getType())) {

            searchCriteria = getArguments().getParcelable("ARGUMENT_SEARCH_CRITERIA");
            if (searchCriteria == null){

                searchCriteria = new DiningSearchCriteria();
                searchCriteria.setRegion(region);
            }
        }
    }

    // 1 reloads from the start, any other value continues after the items already loaded
    private void loadPartners(int offset){

        // For example, with 20 partners shown a scroll load sends "20", while a refresh sends "0"
        // whatever is loaded.
        final String offsetString = offset == 1? "0": String.valueOf(adapter.getContentCount());
        String cuisines, location;
        if ("dining".equalsIgnoreCase(category.getType())) {

            cuisines = searchCriteria.buildCuisineQuery();
            location = searchCriteria.buildLocationQuery();
        }else{

            // Non-dining requests ignore the criteria and ask for all cuisines within the region
            // code, prefixed with a dot.
            cuisines = ".all";
            location = "." + region.getCode();
        }

        ApiClient.fetchDiningRetailPartners(new Callback<DiningPartnerResult>() {

            @Override
            public void onFailure(Call<DiningPartnerResult> call, Throwable t) {

                // Closes the initial loading dialog, then ends whichever indicator is active. A
                // scroll load's footer is hidden after 500 ms; otherwise the pull-to-refresh is
                // completed. Items already shown are kept.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (adapter.isLoadingVisible()) {
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            adapter.setLoadingVisible(false);
                        }
                    }, 500);
                } else {
                    mPtrFrame.refreshComplete();
                }
            }

            @Override
            public void onResponse(Call<DiningPartnerResult> call, Response<DiningPartnerResult> response) {

                if (response.body() == null) {
                    // A response without a body, such as an HTTP error status, goes through
                    // onFailure with the status code as the message, so UI cleanup happens in one
                    // place.
                    onFailure(call, new IllegalStateException(String.valueOf(response.code())));
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                showPartners(response.body().getPartners());
            }

        },userToken,category.getType(), offsetString, cuisines, location);
    }

    private void showPartners(final List<DiningRetailPartner> partners){

        // Chooses append or replace from the footer flag, not from the offset that was requested.
        // Appending skips the dining/retail split and the empty-state handling.
        if (adapter.isLoadingVisible()) {

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    adapter.setLoadingVisible(false);
                    adapter.appendPartners(partners);
                }
            }, 500);
        } else{

            // If the type is neither dining nor retail, the list is left untouched and only the
            // refresh indicator is completed.
            if ("dining".equalsIgnoreCase(category.getType())) {
                showDiningPartners(partners);
            }else if("retail".equalsIgnoreCase(category.getType())) {
                showRetailPartners(partners);
            }
            mPtrFrame.refreshComplete();
        }
    }

    private void showTitle(){

        tvTitle.setText(title);
    }

    private void showDiningPartners(List<DiningRetailPartner> partners){

        // For dining, an empty result hides the whole pull-to-refresh frame together with the
        // filter and nearby controls, and shows the empty view in their place.
        if (partners.size() > 0) {

            mPtrFrame.setVisibility(View.VISIBLE);
            rlPartnerListEmptyView.setVisibility(View.GONE);

            adapter.setPartners(partners);

            llNearBy.setVisibility(View.VISIBLE);
            rlDiningFilter.setVisibility(View.VISIBLE);

        } else {

            mPtrFrame.setVisibility(View.GONE);
            rlPartnerListEmptyView.setVisibility(View.VISIBLE);

            llNearBy.setVisibility(View.GONE);
            rlDiningFilter.setVisibility(View.GONE);

        }

    }

    private void setupList(){

        layoutManager = new LinearLayoutManager(getActivity());
        rvPartnerList.setLayoutManager(layoutManager);
        rvPartnerList.setAdapter(adapter);
        rvPartnerList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the list is scrolled down to its end
                if (dy > 0) {
                    int visibleItemCount =layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    // For example, 5 visible rows starting at position 15 out of 20 items gives 5
                    // + 15 >= 20, so a page is requested. Only downward scrolls count.
                    if (visibleItemCount + (pastVisibleItems) >= totalItemCount) {
                        if (!adapter.isLoadingVisible()) {
                            // Setting the flag before the request blocks repeat triggers while a
                            // page is in flight and makes showPartners append the result.
                            adapter.setLoadingVisible(true);
                            loadPartners(0);
                        }
                    }
                }
            }
        });

        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefresh(PtrFrameLayout frame) {

                loadPartners(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // A pull is accepted only when the list content is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private void showRetailPartners(List<DiningRetailPartner> partners){

        // Unlike the dining path, retail keeps the frame visible when the result is empty and just
        // shows the empty view over it.
        rlDiningFilter.setVisibility(View.GONE);
        llNearBy.setVisibility(View.GONE);
        if (partners.size() > 0){

            rlPartnerListEmptyView.setVisibility(View.GONE);
            adapter.setPartners(partners);
        } else {

            rlPartnerListEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setupFilterLayout(){

        if ("retail".equalsIgnoreCase(category.getType())) {

            // For retail the filter bar is hidden, so the list and the empty view are re-anchored
            // directly below layout_header. Both ABOVE and BELOW are removed first so that no
            // earlier anchor remains.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPtrFrame.getLayoutParams();
            params.removeRule(RelativeLayout.ABOVE);
            params.removeRule(RelativeLayout.BELOW);
            params.addRule(RelativeLayout.BELOW, R.id.layout_header);
            mPtrFrame.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rlPartnerListEmptyView.getLayoutParams();
            params1.removeRule(RelativeLayout.BELOW);
            params1.removeRule(RelativeLayout.ABOVE);
            params1.addRule(RelativeLayout.BELOW, R.id.layout_header);
            rlPartnerListEmptyView.setLayoutParams(params1);

            rlDiningFilter.setVisibility(View.GONE);
            llNearBy.setVisibility(View.GONE);
        }else if ("dining".equalsIgnoreCase(category.getType())){

            rlDiningFilter.setVisibility(View.VISIBLE);

            llNearBy.setVisibility(View.VISIBLE);

            tvFilterTitle.setText(buildFilterTitle());

        }
    }

    private String buildFilterTitle(){

        // A negative selected index means no filter, and the district text uses the region title.
        // Otherwise the index value itself is placed as the count, so an index of 3 fills in "3".
        if (searchCriteria.getSelectedIndex() < 0) {

            return getString(R.string.partner_filter_all_restaurants_in_district).replace("[district]", region.getTitle());
        }else {

            return getString(R.string.partner_filter_restaurants_found).replace("[num_of_restaurants]", String.valueOf(searchCriteria.getSelectedIndex()));
        }
    }

    @Override
    public void onPartnerClick(DiningRetailPartner partner) {

        ((DiningRetailActivity)getActivity()).showPartnerDetails(partner, region, category);
    }

    @OnClick(R.id.rl_dining_filter)
    public void diningFilterOnClick(){

        ((DiningRetailActivity)getActivity()).showFilter(searchCriteria);
    }

    @OnClick(R.id.ll_nearby)
    public void nearbyOnClick(){

        // Without fine-location permission the tap only requests it, with request code 1. The
        // website opens on a later tap once permission has been granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            PermissionHelper.requestPermission((AppCompatActivity) getActivity(), 1, Manifest.permission.ACCESS_FINE_LOCATION,
                    false);
        } else {

            ((DiningRetailActivity)getActivity()).openWebsite();
        }
    }

    @OnClick(R.id.iv_back_white)
    public void onBackClicked(){

        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // getArguments() is assumed to be non-null, which holds when the fragment comes from
        // newInstance.
        userToken = LocaleHelper.getUserToken(getContext());
        title = getArguments().getString("ARGUMENT_TITLE");
        region = getArguments().getParcelable("ARGUMENT_TARGET_LOCATION");
        category = getArguments().getParcelable("CATEGORY");

        loadingDialog = new LoadingDialog(getActivity());
        // Runs after category is read, because both the criteria and the adapter depend on it.
        loadSearchCriteria();
        adapter = new DiningRetailPartnerListAdapter(getActivity(),category);
        adapter.setListener(this);

        // Registered for the fragment's whole life, so a filter result is received while the
        // filter fragment sits on top of this one.
        EventBus.getDefault().register(this);

        // Both known types track the same "_List" event; any other type tracks nothing.
        if("retail".equalsIgnoreCase(category.getType())) {

            AnalyticsEvent analyticsEvent = AnalyticsEvent.create(getActivity());
            analyticsEvent.setCategory(category);
            analyticsEvent.appendSuffix("_List");
            AnalyticsTracker.getInstance().track(analyticsEvent);
        }else if("dining".equalsIgnoreCase(category.getType())) {

            AnalyticsEvent analyticsEvent = AnalyticsEvent.create(getActivity());
            analyticsEvent.setCategory(category);
            analyticsEvent.appendSuffix("_List");
            AnalyticsTracker.getInstance().track(analyticsEvent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Shown before inflation and dismissed by the response or failure of the first load.
        loadingDialog.show();
        rootView = inflater.inflate(R.layout.fragment_dining_retail_home, container, false);
        ButterKnife.bind(this, rootView);

        // Created on the main thread, so the delayed runnables change views there.
        handler = new Handler();

        showTitle();

        setupList();
        setupFilterLayout();

        return rootView;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiningFilterResultEvent(DiningFilterEvent event){

        // Replaces the criteria, updates the title and restarts the list from offset 0.
        searchCriteria = event.getSearchCriteria();
        tvFilterTitle.setText(buildFilterTitle());
        loadPartners(1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The first load runs here, after views, handler and adapter are ready. It uses the
        // restart path, so its result replaces the list and completes the refresh indicator even
        // though no pull happened.
        loadPartners(1);
    }
}

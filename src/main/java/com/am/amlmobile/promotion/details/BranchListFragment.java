/*
 * Shows one partner's branch-list screen. It reads the partner, the category and an optional city
 * from its arguments and builds a BranchListAdapter in onCreate. The adapter is attached to the
 * RecyclerView once the view is inflated. With a city, the adapter is limited to that region and a
 * subtitle names the city; without one, the subtitle is hidden. A screen analytics event is sent
 * once on creation and a state event on every resume.
 */
package com.am.amlmobile.promotion.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.am.amlmobile.models.Region;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;

public class BranchListFragment extends BaseFragment {

    @BindView(R.id.rv_branch_list)
    RecyclerView rvBranchList;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    private View rootView;
    private Unbinder unbinder;

    private BranchListAdapter adapter;
    private DiningRetailPartner partner;
    private Category category;
    private Region city = null;

    /**
     * The city is read only when the boolean flag is true, so a city argument without the flag is
     * ignored and all regions are listed.
     */
    private void readArguments() {
        if (getArguments() != null) {
            category = getArguments().getParcelable("CATEGORY");
            partner = getArguments().getParcelable("ARGUMENT_PARTNER");
            if (getArguments().getBoolean("ARGUEMNT_BRANCH_LIST_WITH_CITY")) {
                city = getArguments().getParcelable("ARGUMENT_CITY");
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void backOnClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before the adapter is built, because both the choice of
        // constructor and its data depend on them.
        readArguments();

        if (city != null) {
            adapter = new BranchListAdapter(getActivity(), partner, category, city);
        } else {
            adapter = new BranchListAdapter(getActivity(), partner, category);
        }

        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getActivity().getApplicationContext());
        eventBuilder.setCategory(category);
        eventBuilder.setPartner(partner);
        eventBuilder.setScreenSuffix("_OtherLocations");
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_branch_list, container, false);
        // Keeps the Unbinder so onDestroyView can drop the view references. The adapter outlives
        // the view because it was made in onCreate.
        unbinder = ButterKnife.bind(this, rootView);

        rvBranchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBranchList.setAdapter(adapter);

        tvTitle.setText(partner.getName());
        btnBack.setVisibility(View.VISIBLE);

        if (city != null) {
            // Puts the city title in place of the [city] placeholder in the localized string.
            tvSubtitle.setText(getString(R.string.branch_list_branches_in).replace("[city]", city.getTitle()));
        } else {
            tvSubtitle.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset keep unbind from running twice, since a second call throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so coming back to the screen records the state again. The
        // partner id forms part of the page name.
        Analytics2.trackEvent(getContext(), AdobeAnalyticsEvent.createState(getContext(),"dining:" + partner.getId(), "partner_branch_list" , "dining"));
    }
}

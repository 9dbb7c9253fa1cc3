/*
 * Shows a promotion's participating shops in other cities. newInstance packs the partner groups
 * and the promotion into arguments. onCreate reads them back, records a screen analytics event,
 * sorts the groups by region title and builds the adapter. onCreateView attaches that adapter to
 * the RecyclerView. The back icon calls the activity's back handling.
 */
package com.am.amlmobile.promotion.details;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.details.models.PromotionPartners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OtherPartnersFragment extends BaseFragment {
    @BindView(R.id.rv_other_partners)
    RecyclerView rvOtherPartners;

    private Unbinder unbinder;
    private OtherPartnersAdapter adapter;

    public static OtherPartnersFragment newInstance(List<PromotionPartners> partners, Promotion promotionData) {
        OtherPartnersFragment fragment = new OtherPartnersFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList.
        bundle.putParcelableArrayList("ARGUMENT_PARTNER_LIST", (ArrayList<? extends Parcelable>) partners);
        bundle.putParcelable("ARGUMENT_PROMOTION_DETAILS", promotionData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<PromotionPartners> otherPartners = null;
        Promotion promotionData = null;

        if (getArguments() != null) {
            otherPartners = getArguments().getParcelableArrayList("ARGUMENT_PARTNER_LIST");

            // A missing list becomes an empty one, so the adapter shows no rows.
            if (otherPartners == null) {
                otherPartners = new ArrayList<>();
            }
            promotionData = getArguments().getParcelable("ARGUMENT_PROMOTION_DETAILS");

            AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forScreen(getContext());
            eventBuilder.setPromotion(promotionData);
            eventBuilder.setScreenSuffix("_OtherCities");
            AnalyticsTracker.getInstance().trackEvent(eventBuilder);
        }
        // Sorting must come before the adapter is built, because the adapter fixes its row order
        // at construction.
        sortBranchesByCity(otherPartners);
        adapter = new OtherPartnersAdapter(otherPartners, promotionData, getActivity());
    }

    private void sortBranchesByCity(List<PromotionPartners> otherPartners) {
        Collections.sort(otherPartners, new Comparator<PromotionPartners>() {
            public int compare(PromotionPartners m1, PromotionPartners m2) {
                // String.compareTo orders titles by character code, so uppercase sorts before
                // lowercase; for example "Zurich" comes before "amsterdam".
                return m1.getRegion().getTitle().compareTo(m2.getRegion().getTitle());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_partners, container, false);
        unbinder = ButterKnife.bind(this, view);

        rvOtherPartners.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOtherPartners.setAdapter(adapter);
        // Tells the RecyclerView that changes to its content do not change its own size.
        rvOtherPartners.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Resetting to null stops a second unbind, which would throw.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.iv_back_white)
    public void onClick() {

        getActivity().onBackPressed();
    }
}

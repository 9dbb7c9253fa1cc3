/*
 * Shows a promotion's participating shops in other regions as a list, with a back control.
 * newInstance packs the branch list and the promotion into the arguments. onCreate reads them
 * once, logs an analytics screen event, sorts the branches by region title and builds the adapter.
 * onCreateView binds the views and attaches that adapter, which lives as long as the fragment.
 * onDestroyView detaches the adapter and releases the bindings, so a later view can use the same
 * adapter again.
 */
package com.am.amlmobile.promotion.details;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.amlmobile.R;
import com.am.amlmobile.analytics.AnalyticsEvent;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.promotion.details.models.OtherBrand;
import com.am.amlmobile.promotion.details.models.Promotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OtherBranchesFragment extends Fragment {

    @BindView(R.id.rv_other_branches)
    RecyclerView rvOtherBranches;
    private View rootView;
    private OtherBrandsAdapter adapter;
    private Unbinder unbinder;

    public static OtherBranchesFragment newInstance(List<OtherBrand> list, Promotion promotion) {
        OtherBranchesFragment fragment = new OtherBranchesFragment();
        Bundle bundle = new Bundle();
        // The caller's list must be an ArrayList of Parcelable items, or this cast throws a
        // ClassCastException.
        bundle.putParcelableArrayList("ARGUMENT_BRANCH_LIST", (ArrayList<? extends Parcelable>)list);
        bundle.putParcelable("ARGUMENT_PROMOTION_DETAILS", promotion);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void sortBranches(List<OtherBrand> otherBrands) {
        // Sorts in place by region title with String.compareTo, so case matters. The sort is
        // stable, so branches with equal titles keep their order. For example, the titles "b",
        // "A", "a" become "A", "a", "b".
        Collections.sort(otherBrands, new Comparator<OtherBrand>() {
            @Override
            public int compare(OtherBrand o1, OtherBrand o2) {
                return o1.getRegion().getTitle().compareTo(o2.getRegion().getTitle());
            }
        });
    }

    @OnClick(R.id.iv_back_white)
    public void onClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<OtherBrand> otherBrands = null;
        Promotion promotion = null;
        Bundle bundle = getArguments();
        if (bundle !=null) {
            otherBrands = bundle.getParcelableArrayList("ARGUMENT_BRANCH_LIST");
            // A missing list becomes an empty one, so the sort and the adapter still get a
            // non-null list.
            if (otherBrands == null) {
                otherBrands = new ArrayList<>();
            }
            promotion = bundle.getParcelable("ARGUMENT_PROMOTION_DETAILS");
            AnalyticsEvent event = AnalyticsEvent.create(getContext());
            event.setPromotion(promotion);
            event.setScreen("_OtherCities");
            AnalyticsTracker.getInstance().track(event);
        }
        sortBranches(otherBrands);
        // The adapter is built here, so the same adapter and its row index outlive each recreation
        // of the view while the fragment lives.
        adapter = new OtherBrandsAdapter(otherBrands, promotion, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_other_branches, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        rvOtherBranches.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOtherBranches.setAdapter(adapter);
        rvOtherBranches.setHasFixedSize(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (rvOtherBranches != null) {
            // Detaching the adapter breaks the link from the destroyed RecyclerView to the adapter
            // that the fragment keeps.
            rvOtherBranches.setAdapter(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        super.onDestroyView();
    }
}

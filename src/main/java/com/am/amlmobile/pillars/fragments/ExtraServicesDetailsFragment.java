/*
 * Shows a details screen driven by HighlightViewModel through data binding. onCreateView inflates
 * and keeps the binding; onActivityCreated obtains the fragment-scoped view model, passes it the
 * arguments Bundle, binds it and routes the back button to the activity's back handling. Each
 * onResume asks the view model to record a screen view.
 */
package com.am.amlmobile.pillars.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.databinding.FragmentCommonPillarExtraServicesDetailsBinding;
import com.am.amlmobile.pillars.offerdetail.highlight.HighlightViewModel;

import java.util.HashMap;

public final class ExtraServicesDetailsFragment extends BaseFragment {
    private FragmentCommonPillarExtraServicesDetailsBinding binding;
    private HighlightViewModel viewModel;
    private HashMap viewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModel model = ViewModelProviders.of(this).get(HighlightViewModel.class);
        this.viewModel = (HighlightViewModel) model;
        // The arguments Bundle goes to the view model unchanged and may be null.
        this.viewModel.setData(this.getArguments());
        this.binding.setViewModel(this.viewModel);
        // Setting the lifecycle owner lets LiveData-backed bindings update while the fragment is
        // active.
        this.binding.setLifecycleOwner(this);
        this.binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Hands back navigation to the activity instead of dismissing this fragment
                // itself.
                ExtraServicesDetailsFragment.this.getActivity().onBackPressed();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCommonPillarExtraServicesDetailsBinding inflated = FragmentCommonPillarExtraServicesDetailsBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onActivityCreated, so viewModel is set; tracking fires each time the
        // screen returns to the foreground.
        this.viewModel.trackScreen();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}

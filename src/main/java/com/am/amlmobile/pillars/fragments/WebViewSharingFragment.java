/*
 * Shows one earn offer, identified by the "OFFER_ID" argument. onViewCreated gets a
 * BottomButtonViewModel scoped to this fragment and binds it to the layout. It then connects the
 * view model's LiveData to a banner pager, a row list, a URL opener and a failure toast, and only
 * after that asks it to load the offer in the current app language. The observers exist before
 * loadData runs, so the first results reach adapters that are already set up. Back finishes the
 * host activity, and share hands the view model's current share address to the SharingManager.
 */
package com.am.amlmobile.pillars.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.databinding.EarnOfferDetailsBinding;
import com.am.amlmobile.pillars.adapters.EarnOffersPagerAdapter;
import com.am.amlmobile.pillars.common.adapters.CommonPillarDetailsListAdapter;
import com.am.amlmobile.pillars.offerdetail.earn.BottomButtonViewModel;
import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.util.IntentUtils;
import com.am.amlmobile.webview.WebViewTemplateHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * An earn offer's details (CommonPillarEarnOfferDetailsActivity, extra OFFER_ID): banner images,
 * the header, earn criteria and remarks, a bottom call-to-action that opens the offer's page, and
 * sharing of the offer's address.
 */
public class WebViewSharingFragment extends BaseFragment {
    /**
     * Filled by getAppComponent().inject(this) in onCreate, which the lifecycle runs before
     * onViewCreated installs the share handler that reads sharingManager.
     */
    @Inject
    WebViewTemplateHelper webViewTemplateHelper;

    @Inject
    SharingManager sharingManager;

    /**
     * Created in onCreateView and read in onViewCreated, which the fragment lifecycle calls after
     * it.
     */
    private EarnOfferDetailsBinding binding;
    /**
     * Scoped to this fragment's ViewModelProvider, so the instance and its loaded data outlive a
     * recreation of the fragment's view.
     */
    private BottomButtonViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, because the share click handler uses
        // sharingManager.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EarnOfferDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The AndroidViewModelFactory is needed because BottomButtonViewModel's constructor takes
        // the Application.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(BottomButtonViewModel.class);
        // With the view lifecycle owner set, LiveData bound in the layout updates the views and
        // stops when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });
        binding.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current value rather than observing it. Before setOffer has run, or
                // when the offer has no url, the value is null and the tap does nothing.
                String url = viewModel.getShareUrl().getValue();
                if (url != null) {
                    sharingManager.share(url, null);
                }
            }
        });

        final EarnOffersPagerAdapter bannerAdapter = new EarnOffersPagerAdapter(requireContext());
        binding.viewPager.setAdapter(bannerAdapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
        final CommonPillarDetailsListAdapter listAdapter = new CommonPillarDetailsListAdapter(requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(listAdapter);

        viewModel.getBannerItems().observe(getViewLifecycleOwner(), new Observer<ArrayList<ImageViewModel>>() {
            @Override
            public void onChanged(ArrayList<ImageViewModel> items) {
                // setData replaces the banner list, and notifyDataSetChanged makes the pager
                // rebuild its pages for the new images.
                bannerAdapter.setData(items);
                bannerAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getItemViewModels().observe(getViewLifecycleOwner(), new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> rows) {
                // Passes a copy, so the adapter holds a list separate from the view model's value.
                listAdapter.updateContentData(new ArrayList<Object>(rows));
            }
        });
        // A LiveData hands its latest value to every new observer, so after a view recreation the
        // last opened address would open again. The flag is true only when a value already exists
        // at registration, and it swallows that first redelivery. The one-element array lets the
        // anonymous observer change the flag.
        final boolean[] skipStaleUrl = { viewModel.getGoToUrlEvent().getValue() != null };
        viewModel.getGoToUrlEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (skipStaleUrl[0]) {
                    skipStaleUrl[0] = false;
                    return;
                }
                // Every later value comes from onBottomButtonClick and opens the call-to-action
                // page through IntentUtils.openUrlWithSso.
                IntentUtils.openUrlWithSso(getContext(), url);
            }
        });
        viewModel.getLoadFailed().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean failed) {
                // Boolean.TRUE.equals tolerates a null value, and the initial false shows no
                // toast.
                if (Boolean.TRUE.equals(failed)) {
                    Toast.makeText(getContext(), R.string.p10_load_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // If there are no arguments or no OFFER_ID, nothing is loaded. This runs on every view
        // creation, so a recreated view fetches the offer again.
        String offerId = getArguments() != null ? getArguments().getString("OFFER_ID") : null;
        if (offerId != null) {
            viewModel.loadData(AppPreferences.getCurrentLanguage(getContext()).getCode(), offerId);
        }
    }
}

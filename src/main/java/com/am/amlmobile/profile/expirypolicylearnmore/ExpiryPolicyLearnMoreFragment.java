/*
 * Displays the expiry policy FAQ list, choosing old or new policy content from a flag in its
 * arguments. onCreateView reads the flag and inflates the binding. onActivityCreated then gets the
 * activity-scoped view model, wires the back button, builds the RecyclerView with the FAQ adapter
 * and divider, starts loading, and finally observes. FAQ updates go straight into the adapter, and
 * a non-null error resource shows a generic server error.
 */
package com.am.amlmobile.profile.expirypolicylearnmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.livedata.Resource;
import com.am.amlmobile.databinding.ExpiryPolicyLearnMoreBinding;
import com.am.amlmobile.util.ToolbarScrollListener;

import java.util.List;

public class ExpiryPolicyLearnMoreFragment extends BaseFragment {

    private ExpiryPolicyLearnMoreViewModel viewModel;
    private ExpiryPolicyLearnMoreBinding binding;
    private ExpiryPolicyFaqAdapter adapter;
    /**
     * Read from the arguments in onCreateView, before onActivityCreated uses it to build the
     * adapter and start the load.
     */
    private boolean hasOldBuckets;

    private static final String ARG_HAS_OLD_BUCKETS = "has_old_buckets";

    /**
     * The flag is passed in arguments, so it survives recreation, and is set only through this factory.
     */
    public static ExpiryPolicyLearnMoreFragment newInstance(boolean hasOldBuckets) {
        ExpiryPolicyLearnMoreFragment fragment = new ExpiryPolicyLearnMoreFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_HAS_OLD_BUCKETS, hasOldBuckets);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so the view model and its loaded data outlive this fragment's
        // view and are shared within that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(ExpiryPolicyLearnMoreViewModel.class);

        binding.setViewModel(viewModel);
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.setLifecycleOwner(this);

        // Must run before observeViewModel, because the FAQ observer writes into the adapter
        // created here.
        setupRecyclerView();
        // Observing after loadFaqs loses nothing, because LiveData hands its latest value to each
        // new observer.
        viewModel.loadFaqs(hasOldBuckets);
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hasOldBuckets = getArguments() != null && getArguments().getBoolean(ARG_HAS_OLD_BUCKETS, false);
        binding = ExpiryPolicyLearnMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        binding.rvNewPolicy.setLayoutManager(layoutManager);
        binding.rvNewPolicy.setHasFixedSize(true);
        adapter = new ExpiryPolicyFaqAdapter(hasOldBuckets);
        binding.rvNewPolicy.setAdapter(adapter);
        ExpiryPolicyDividerDecoration divider = new ExpiryPolicyDividerDecoration(getContext());
        binding.rvNewPolicy.addItemDecoration(divider);

        // Passes the header view to the scroll listener, so the header reacts to list scrolling.
        binding.rvNewPolicy.addOnScrollListener(new ToolbarScrollListener(binding.header.getRoot()));
    }

    private void observeViewModel() {
        viewModel.getItemViewModelsLiveData().observe(this, new Observer<List<ExpiryPolicyItemViewModel>>() {
            @Override
            public void onChanged(List<ExpiryPolicyItemViewModel> itemViewModels) {
                adapter.setData(itemViewModels);
            }
        });

        viewModel.getErrorResourceLiveData().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                // The view model resets the error to null right after posting it, so null is
                // skipped rather than shown.
                if (resource != null) {
                    showErrorMessage(resource);
                }
            }
        });
    }

    public void showErrorMessage(Resource resource) {
        // The resource's details are not used; every error shows the same message.
        showError(getString(R.string.alert_misc_serverError));
    }

}

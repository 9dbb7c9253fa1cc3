/*
 * Full expiry details screen. It binds the activity-scoped ExpiryPolicyDetailsViewModel to the
 * layout, feeds the view model's item list into an ExpiryDetailsAdapter, and shows or hides the
 * expiring-soon text from the balance resource. Taps on the two milestone descriptions ask the
 * view model for tooltips, which come back through showToolTip and start ToolTipActivity. The
 * learn-more event starts ExpiryPolicyLearnMoreActivity, and errors are shown as messages.
 * onActivityCreated wires the bindings, the list and the observers in that order, then calls
 * loadData.
 */
package com.am.amlmobile.profile.expirypolicydetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.databinding.ExpiryPolicyDetailsBinding;
import com.am.amlmobile.livedata.Resource;
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyLearnMoreActivity;
import com.am.amlmobile.profile.models.MilesAccountInfo;
import com.am.amlmobile.profile.tooltip.ToolTipActivity;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesActivity;

import java.util.List;

public class ExpiryPolicyDetailsFragment extends BaseFragment implements BackClickListener{

    private ExpiryPolicyDetailsBinding binding;
    private ExpiryDetailsAdapter       adapter;

    private ExpiryPolicyDetailsViewModel viewModel;

    /**
     * Creates the adapter, so it must run before observeViewModel, whose item observer calls
     * adapter.setData.
     */
    private void setupRecyclerView() {
        binding.rvExpiryDetails.setLayoutManager( new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) );
        // The size is not fixed because the row count changes with each data set.
        binding.rvExpiryDetails.setHasFixedSize( false );
        adapter = new ExpiryDetailsAdapter();
        binding.rvExpiryDetails.setAdapter(adapter);
        // Stops the list from taking part in nested scrolling with a scrolling parent.
        binding.rvExpiryDetails.setNestedScrollingEnabled(false);
    }

    public static ExpiryPolicyDetailsFragment newInstance() {
        return new ExpiryPolicyDetailsFragment();
    }

    private void observeViewModel() {
        // Each new list replaces the adapter contents; null is ignored.
        viewModel.getItemViewModelsLiveData().observe(this, new Observer<List<ExpiryDetailItemViewModel>>() {
            @Override
            public void onChanged(@Nullable List<ExpiryDetailItemViewModel> balanceDetailItemViewModels) {
                //noinspection ConstantConditions
                if (balanceDetailItemViewModels != null)
                    adapter.setData(balanceDetailItemViewModels);
            }
        });

        viewModel.getBalanceModel().observe(this, new Observer<Resource<MilesAccountInfo>>() {
            @Override
            public void onChanged(@Nullable Resource<MilesAccountInfo> milesAccountInfoResource) {
                // A resource that is still loading without data leaves the visibility as it is.
                if (milesAccountInfoResource.getData() == null)
                    return;

                // The text is shown only when the policy is active, miles expire soon and at least
                // one award bucket exists. For example, an active policy with miles expiring soon
                // but an empty bucket list gives GONE. This mirrors the check the view model makes
                // before filling expirySoonMiles.
                if (milesAccountInfoResource.getData().isExpiryPolicyActive() && milesAccountInfoResource.getData().hasMilesExpiringSoon() && milesAccountInfoResource.getData().getAwardMilesExpiryInfo().size() > 0)
                    binding.tvExpirySoonMiles.setVisibility(View.VISIBLE);
                else binding.tvExpirySoonMiles.setVisibility(View.GONE);
            }
        });

        // Errors are cleared to null right after being posted, so null and non-error values are
        // skipped.
        viewModel.getErrorResourceLiveData().observe(this, new Observer<Resource>() {

            @Override
            public void onChanged(@Nullable Resource errorResource) {
                //noinspection ConstantConditions
                if ( errorResource == null || !errorResource.isError() )
                    return;

                showErrorMessage(errorResource);
            }
        });
        viewModel.getLearnMoreClickedEvent().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(@Nullable Boolean hasOldMiles) {
                if ( hasOldMiles != null )
                    ExpiryPolicyLearnMoreActivity.launch(getContext(), hasOldMiles);
            }
        });

        // Every tooltip message from the view model opens ToolTipActivity with the text in the
        // TOOL_TIP_CONTENT extra.
        viewModel.showToolTip.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                Intent intent = new Intent(getContext(), ToolTipActivity.class);
                intent.putExtra("TOOL_TIP_CONTENT", s);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity-scoped, so both fragments of the same activity, and a recreated fragment, reach
        // the same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(ExpiryPolicyDetailsViewModel.class);
        binding.setViewModel( viewModel);
        binding.setListener( this );
        // The claim-missing-miles screen is started from the fragment's context.
        binding.setOnShowReumeComponentFromClaimMissingMiles(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),ClaimMissingMilesActivity.class);
                getContext().startActivity(intent);
            }
        });
        // Needed so that LiveData in layout expressions updates the views.
        binding.setLifecycleOwner(this);

        // Each description tap only asks the view model for a tooltip; the screen opens when
        // showToolTip delivers the text.
        binding.beforeCutOffMilesEarnedView.setDescriptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.showOldMilesTooltip();
            }
        });

        binding.afterCutOffMilesEarnedView.setDescriptionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.showNewMilesTooltip();
            }
        });

        // Order matters here: the adapter must exist before the item observer can fire, and the
        // observers go in before loadData starts any requests.
        setupRecyclerView();
        observeViewModel();

        viewModel.loadData();
    }

    @Override
    public void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ExpiryPolicyDetailsBinding.inflate(inflater, container, false);
        View view = inflater.inflate(R.layout.fragment_expiry_policy_details_0, container, false);
        ButterKnife.bind(this, view);
        return binding.getRoot();
    }

    public void showErrorMessage(Resource errorResource) {
        String message = errorResource.getInlineError().getMessage();
        showError(message);
    }
}

/*
 * Expiry details screen without the item list. It shares the activity-scoped
 * ExpiryPolicyDetailsViewModel and binds both the view model and itself, as back listener, to the
 * layout. It reacts to the view model's error, learn-more and tooltip events by showing a message
 * or starting another activity. Setup runs in onActivityCreated, after onCreateView has created
 * the binding, and ends with loadData.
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

import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.databinding.FragmentExpiryPolicyDetails1Binding;
import com.am.amlmobile.livedata.Resource;
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyLearnMoreActivity;
import com.am.amlmobile.profile.tooltip.ToolTipActivity;

public class ExpiryPolicyDetailsBasicFragment extends BaseFragment implements BackClickListener{

    private FragmentExpiryPolicyDetails1Binding binding;

    private ExpiryPolicyDetailsViewModel viewModel;

    public static ExpiryPolicyDetailsBasicFragment newInstance() {
        return new ExpiryPolicyDetailsBasicFragment();
    }

    private void observeViewModel() {

        viewModel.getErrorResourceLiveData().observe(this, new Observer<Resource>() {

            // Errors are cleared back to null right after being posted, so null and non-error
            // values are ignored.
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
                // Null is the reset value posted after each click and is skipped.
                if ( hasOldMiles != null )
                    ExpiryPolicyLearnMoreActivity.launch(getContext(), hasOldMiles);
            }
        });

        // Each tooltip message opens ToolTipActivity with the text in the TOOL_TIP_CONTENT extra.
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

        // Scoped to the activity, so the same instance survives rotation and is shared with any
        // other fragment of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(ExpiryPolicyDetailsViewModel.class);
        binding.setViewModel( viewModel);
        binding.setListener( this );

        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.setLifecycleOwner(this);

        binding.setOnDescriptionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.showNewMilesTooltip();
            }
        });

        // Observers are attached before loadData so that the results it triggers find them
        // registered.
        observeViewModel();

        viewModel.loadData();
    }

    @Override
    public void onBackClicked(View view) {
        // A back tap goes through the activity's normal back handling.
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentExpiryPolicyDetails1Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Expects an error resource carrying an inline error, and shows its message through
     * BaseFragment.showError.
     */
    public void showErrorMessage(Resource errorResource) {
        String message = errorResource.getInlineError().getMessage();
        showError(message);
    }
}

/*
 * Shows earn results for the trip in the arguments, as a horizontal strip of cabin classes above a
 * vertical list of fare classes. The AECSubmitData from the arguments goes into
 * CabinResultViewModel, and reload then fetches the results. The view model's LiveData fill both
 * adapters, show or hide the loading indicator and surface error text. A tap on a cabin class
 * forwards its index to selectCabinClass. Back pops this step, Close finishes the whole activity,
 * and the fare class description opens a tutorial over this screen.
 */
package com.am.amlmobile.tools.airlineearncalculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.databinding.AirlineEarnCabinClassBinding;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.tools.airlineearncalculator.models.AECSubmitData;
import com.am.amlmobile.tools.airlineearncalculator.adapter.CabinClassAdapter;
import com.am.amlmobile.tools.airlineearncalculator.adapter.FareClassAdapter;
import com.am.amlmobile.tools.airlineearncalculator.q.CenteredSpacingDecoration;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinResultViewModel;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesTutorialFragment;

public class CalculatorFragment extends BaseFragment {

    private AirlineEarnCabinClassBinding binding;
    private CabinResultViewModel viewModel;
    private CabinClassAdapter cabinClassAdapter;
    private FareClassAdapter fareClassAdapter;

    /**
     * These pixel sizes are worked out once, when the class loads, from 15, 12 and 112 dp, and
     * every instance shares them.
     */
    private static final int cabinClassSpacing = AndroidUtils.dpToPx(15);
    private static final int fareClassSpacing = AndroidUtils.dpToPx(12);
    private static final int listTopMargin = AndroidUtils.dpToPx(112);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AirlineEarnCabinClassBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(CabinResultViewModel.class);

        // Without arguments, setSubmitData is skipped and reload runs with no submit data set
        // here.
        if (getArguments() != null) {
            viewModel.setSubmitData((AECSubmitData) getArguments().getParcelable("AEC_SUBMIT_DATA"));
        }

        // Lets layout expressions that read the view model's LiveData update under this fragment's
        // lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        binding.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClick();
            }
        });

        setupCabinClassList();
        setupFareClassList();
        observeViewModel();
        // Loading starts only after the adapters and observers exist, so the first results land in
        // lists that are ready to show them.
        viewModel.reload();
    }

    private void onBackClick() {
        getActivity().onBackPressed();
    }

    private void onCloseClick() {
        getActivity().finish();
    }

    private void setupCabinClassList() {
        cabinClassAdapter = new CabinClassAdapter();
        cabinClassAdapter.setOnCabinClassSelectListener((index) -> viewModel.selectCabinClass(index));
        binding.rvCabinClass.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvCabinClass.setAdapter(cabinClassAdapter);
        binding.rvCabinClass.addItemDecoration(new CenteredSpacingDecoration(cabinClassSpacing, fareClassSpacing, listTopMargin));
    }

    private void setupFareClassList() {
        fareClassAdapter = new FareClassAdapter();
        binding.rvFareClass.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvFareClass.setAdapter(fareClassAdapter);
    }

    private void observeViewModel() {
        viewModel.cabinClassItemViewModels.observe(this, (models) -> {
            // Null lists are ignored, so the adapters keep the rows they already have.
            if (models != null) {
                cabinClassAdapter.setData(models);
                cabinClassAdapter.notifyDataSetChanged();
            }
        });
        viewModel.fareClassItemViewModels.observe(this, (models) -> {
            if (models != null) {
                fareClassAdapter.setData(models);
            }
        });
        viewModel.isShowIndicator.observe(this, (isShow) -> {
            if (isShow) {
                binding.loadingIndicator.startAnimating();
                binding.loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.loadingIndicator.stopAnimating();
                binding.loadingIndicator.setVisibility(View.INVISIBLE);
            }
        });
        viewModel.requestErrorMessage.observe(this, (errorMessage) -> {
            // An empty message means there is no error, so nothing is shown.
            if (!errorMessage.isEmpty()) {
                showError(errorMessage);
            }
        });
        binding.setOnFareClassDescriptionClickListener((onClick) -> {
            ClaimMissingMilesTutorialFragment mileTutorialScreen = ClaimMissingMilesTutorialFragment.newInstance(2);
            // The tutorial is added on top and does not replace this screen. This fragment stays
            // underneath, and Back removes only the tutorial.
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_activity_content, mileTutorialScreen)
                    .addToBackStack(null)
                    .commit();
        });
    }
}

/*
 * Shows the list of airlines and opens the flight selection step when one is picked. The view
 * model loads the airline item view models, and the adapter draws them. A tapped index goes back
 * to the view model through selectAirline, and the chosen item comes out again through
 * selectAirlineEven. The observer here turns that item into an AECFlightSelectionFragment whose
 * arguments carry an AECSubmitData holding the airline. The app bar's collapse offset also fades
 * the title and shrinks and lifts the icon.
 */
package com.am.amlmobile.tools.airlineearncalculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.NavigationClickListener;
import com.am.amlmobile.databinding.AirlineSelectionBinding;
import com.am.amlmobile.models.ClaimAirline;
import com.am.amlmobile.tools.airlineearncalculator.adapter.AirlineAdapter;
import com.am.amlmobile.tools.airlineearncalculator.models.AECSubmitData;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public class AirlineSelectFragment extends BaseFragment implements NavigationClickListener {

    private AirlineSelectionBinding binding;
    private AirlineAdapter airlineAdapter;
    private AirlineListViewModel viewModel;

    /**
     * The icon's top margin as first laid out, read once, so that each scroll step works from the
     * original value and not from a margin an earlier step already shrank.
     */
    private int iconTopMargin = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AirlineSelectionBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(AirlineListViewModel.class);

        airlineAdapter = new AirlineAdapter();
        airlineAdapter.setOnAirlineSelectListener((index) -> viewModel.selectAirline(index));
        binding.rvAirlines.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvAirlines.setAdapter(airlineAdapter);

        binding.setListener(this);

        binding.setLifecycleOwner(getViewLifecycleOwner());

        setupAppBarAnimation();
        observeViewModel();
        // Starts loading only after the observers are attached; the results reach the adapter
        // through itemViewModelsLiveData.
        viewModel.reload();
    }

    private void setupAppBarAnimation() {
        iconTopMargin = ((FrameLayout.LayoutParams) binding.ivIcon.getLayoutParams()).topMargin;
        binding.ablAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset goes from 0 when expanded down to minus the total scroll range when
            // collapsed, so percentage goes from 0 to 1; an offset of -150 with a range of 300
            // gives 0.5.
            final float percentage = Math.abs(verticalOffset / (float) appBarLayout.getTotalScrollRange());
            binding.tvTitle.setAlpha(1.0f - percentage);
            // Scale falls linearly to 0.45 when fully collapsed; at 0.5 it is 1 - 0.275 = 0.725.
            float coefficient = 1.0f - 0.55f * percentage;
            binding.ivIcon.setScaleX(coefficient);
            binding.ivIcon.setScaleY(coefficient);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivIcon.getLayoutParams();
            // The margin goes from the original down to 0; with an original of 40 px and a
            // percentage of 0.5 it becomes 20 px.
            params.topMargin = (int) (iconTopMargin - percentage * iconTopMargin);
            binding.ivIcon.setLayoutParams(params);
        });
    }

    private void observeViewModel() {
        viewModel.itemViewModelsLiveData.observe(getViewLifecycleOwner(), (items) -> airlineAdapter.setData(items));
        viewModel.selectAirlineEven.observe(getViewLifecycleOwner(), (itemViewModel -> {
            // A null value is ignored, so only a real selection opens the calculator.
            if (itemViewModel != null) {
                openCalculator(itemViewModel.getAirline());
            }
        }));
    }

    @Override
    public void onBackClicked(View view) {

    }

    @Override
    public void onCloseClicked(View view) {
        getActivity().finish();
    }

    private void openCalculator(ClaimAirline airline) {
        Fragment calculatorFragment = new AECFlightSelectionFragment();
        Bundle bundle = new Bundle();
        AECSubmitData data = new AECSubmitData();
        data.setAirline(airline);
        // This is the same key CalculatorFragment reads its arguments from. The step is put on the
        // back stack, so Back returns to this list.
        bundle.putParcelable("AEC_SUBMIT_DATA", data);
        calculatorFragment.setArguments(bundle);

        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_activity_content, calculatorFragment)
                .addToBackStack(null)
                .commit();
    }
}

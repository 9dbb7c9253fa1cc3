/*
 * Keeps the data binding for one airport row inside a sticky-header section list. bind gives the
 * row its airport view model and click listener and applies both before the row is laid out.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.am.amlmobile.databinding.AecAirportListItemBinding;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportItemViewModel;

public class AirportItemViewHolder extends org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder {

    final AecAirportListItemBinding binding;

    public AirportItemViewHolder(@NonNull AecAirportListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(AirportItemViewModel viewModel, View.OnClickListener listener) {
        binding.setViewModel(viewModel);
        binding.setListener(listener);
        binding.executePendingBindings();
    }
}

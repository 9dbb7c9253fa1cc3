/*
 * Keeps the data binding for a section header in a sticky-header SectioningAdapter list; bind sets
 * an airport group's view model and applies it at once.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewholder;

import androidx.annotation.NonNull;

import com.am.amlmobile.databinding.AecAirportListHeaderBinding;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportGroupViewModel;

public class AirportGroupHeaderViewHolder extends org.zakariya.stickyheaders.SectioningAdapter.HeaderViewHolder {

    final AecAirportListHeaderBinding binding;

    public AirportGroupHeaderViewHolder(@NonNull AecAirportListHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(AirportGroupViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Applying at once keeps a recycled header from briefly showing the previous group's name.
        binding.executePendingBindings();
    }
}

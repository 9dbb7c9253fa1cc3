/*
 * Keeps one airline row's data binding so a RecyclerView adapter can reuse the row. bind sets a
 * view model and a click listener on the binding and then applies them.
 */
package com.am.amlmobile.tools.airlineearncalculator.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.AirlineListItemBinding;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineItemViewModel;

public class AirlineItemViewHolder extends RecyclerView.ViewHolder {

    final AirlineListItemBinding binding;

    public AirlineItemViewHolder(@NonNull AirlineListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(AirlineItemViewModel viewModel, View.OnClickListener listener) {
        binding.setViewModel(viewModel);
        binding.setListener(listener);
        // Applies the bindings at once, so a recycled row shows the new airline before it is drawn
        // rather than on a later frame.
        binding.executePendingBindings();
    }
}

/*
 * Vertical list of fare class results; each row shows the miles earned for one
 * FareClassItemViewModel. setData replaces the rows and rebinds them all. Each bind restarts the
 * miles counter from zero and hides the divider under the last row.
 */
package com.am.amlmobile.tools.airlineearncalculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.AirlineFareClassBinding;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.FareClassItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FareClassAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the rows, replaced as a whole by setData.
     */
    private List<FareClassItemViewModel> itemViewModels = new ArrayList<>();
    private FareClassSelectListener listener;

    public void setData(List<FareClassItemViewModel> items) {
        this.itemViewModels.clear();
        this.itemViewModels.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemViewModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AirlineFareClassBinding binding = AirlineFareClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FareClassViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FareClassViewHolder) {
            FareClassViewHolder viewHolder = (FareClassViewHolder) holder;
            FareClassItemViewModel viewModel = itemViewModels.get(position);

            // Runs on every bind, so scrolling a row back into view or calling setData plays the
            // count-up animation again.
            viewHolder.binding.matvMilesEarned.animateFromZero(viewModel.points, true);
            viewHolder.binding.setViewModel(viewModel);
            // Reports the row's position at tap time, and only when a listener is present.
            viewHolder.binding.setListener((view) -> {
                if (listener != null) {
                    listener.onFareClassSelected(holder.getAdapterPosition());
                }
            });
            viewHolder.binding.executePendingBindings();
            // Set after the bindings have run. With three rows, only position 2 hides its
            // separator.
            viewHolder.binding.viewSeparator.setVisibility(position == itemViewModels.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    class FareClassViewHolder extends RecyclerView.ViewHolder {
        public AirlineFareClassBinding binding;

        public FareClassViewHolder(AirlineFareClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface FareClassSelectListener {
        void onFareClassSelected(int position);
    }
}

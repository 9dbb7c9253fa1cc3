/*
 * Horizontal cabin class selector that keeps exactly one row selected. The adapter owns the
 * selection index, not the item view models. Each bind copies that index into the view model's
 * selected flag, the row's selected state and the name's typeface. A tap moves the index, rebinds
 * every row and tells an optional listener.
 */
package com.am.amlmobile.tools.airlineearncalculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.AecCabinClassItemBinding;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinClassItemViewModel;
import com.am.amlmobile.theme.ThemeFonts;

import java.util.ArrayList;
import java.util.List;

public class CabinClassAdapter extends RecyclerView.Adapter {
    private List<CabinClassItemViewModel> itemViewModels = new ArrayList<>();
    /**
     * Starts at 0, so the first cabin class shows as selected before any tap. setData does not
     * reset it.
     */
    private int selectedPosition = 0;
    private CabinClassSelectListener listener;

    public void setData(List<CabinClassItemViewModel> items) {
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
        AecCabinClassItemBinding binding = AecCabinClassItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CabinClassViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CabinClassViewHolder) {
            boolean isSelected = position == selectedPosition;
            CabinClassViewHolder viewHolder = (CabinClassViewHolder) holder;

            viewHolder.binding.llItemView.setSelected(isSelected);
            CabinClassItemViewModel viewModel = itemViewModels.get(position);
            // The flag is rewritten on each bind, so it matches the adapter's index only for rows
            // bound since the last change.
            viewModel.selected = isSelected;
            viewHolder.binding.setViewModel(viewModel);
            viewHolder.binding.tvName.setTypeface(isSelected ? ThemeFonts.fontBold : ThemeFonts.fontRegular);
            viewHolder.binding.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the index matches where the row is in the list now.
                    selectedPosition = holder.getAdapterPosition();
                    // A full rebind is needed so the row selected before loses its selected state
                    // and bold font.
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onCabinClassSelected(selectedPosition);
                    }
                }
            });
            // Applies the new view model and listener at once, so a recycled row does not show the
            // previous item's data for a frame.
            viewHolder.binding.executePendingBindings();
        }
    }

    class CabinClassViewHolder extends RecyclerView.ViewHolder {
        public AecCabinClassItemBinding binding;

        public CabinClassViewHolder(AecCabinClassItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnCabinClassSelectListener(CabinClassSelectListener listener) {
        this.listener = listener;
    }

    public interface CabinClassSelectListener {
        public void onCabinClassSelected(int position);
    }
}

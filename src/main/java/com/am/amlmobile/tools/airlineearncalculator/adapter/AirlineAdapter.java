/*
 * Adapter for the airline list. It keeps its own copy of the airline item view models, inflates
 * one row binding per holder, and reports taps as positions to one optional AirlineSelectListener.
 */
package com.am.amlmobile.tools.airlineearncalculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.AirlineListItemBinding;
import com.am.amlmobile.tools.airlineearncalculator.viewholder.AirlineItemViewHolder;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class AirlineAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list. setData refills it and does not keep the caller's list, so later
     * changes to that list do not show up until setData runs again.
     */
    private final ArrayList<AirlineItemViewModel> dataList = new ArrayList<>();
    private AirlineSelectListener listener;

    public void setData(List<AirlineItemViewModel> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // Every row is rebound after a replace, because no diff is worked out.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AirlineListItemBinding binding = AirlineListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RecyclerView.ViewHolder holder = new AirlineItemViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AirlineItemViewHolder itemViewHolder = (AirlineItemViewHolder) holder;
        // The listener reports holder.getAdapterPosition() at click time, not the position captured at bind.
        itemViewHolder.bind(dataList.get(position), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onAirlineSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Only one listener is kept; setting a new one replaces the old.
     */
    public void setOnAirlineSelectListener(AirlineSelectListener listener) {
        this.listener = listener;
    }

    public static interface AirlineSelectListener {
        void onAirlineSelected(int position);
    }
}

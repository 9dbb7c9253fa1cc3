/*
 * Shows an offer's related partners as data-bound cards in a RecyclerView. updateContentData
 * copies the given list into the adapter's own list and redraws every card. Each bind sets the
 * card's view model and a click handler that passes the bound position to the listener, if any.
 * The adapter keeps no Context and inflates from the parent view's context.
 */
package com.am.amlmobile.pillars.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.CommonPillarRelatedPartnersItemBinding;
import com.am.amlmobile.pillars.offerdetail.PartnerItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * An offer's related partners (CommonPillarRelatedPartnersActivity): one card per partner; a tap
 * reports the partner's position to the PartnerClickListener (RelatedPartnerViewModel).
 */
public class RelatedPartnerAdapter extends RecyclerView.Adapter<RelatedPartnerAdapter.PartnerHolder> {

    public interface PartnerClickListener {
        void onPartnerClick(int position);
    }

    /**
     * Owned copy; later changes to the caller's list do not reach it.
     */
    private final List<PartnerItemViewModel> data = new ArrayList<>();
    private PartnerClickListener listener;

    public void setOnItemClickListener(PartnerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the call-to-action list, null is accepted here and simply leaves the list empty.
     */
    public void updateContentData(List<PartnerItemViewModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PartnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, since the adapter holds none of its own.
        return new PartnerHolder(CommonPillarRelatedPartnersItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerHolder holder, final int position) {
        holder.binding.setViewModel(data.get(position));
        // The captured position stays valid because every data change goes through
        // updateContentData, which redraws all rows.
        holder.binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPartnerClick(position);
                }
            }
        });
        // Binds now rather than on the next frame, so a recycled card never shows the previous
        // partner's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class PartnerHolder extends RecyclerView.ViewHolder {
        final CommonPillarRelatedPartnersItemBinding binding;

        PartnerHolder(CommonPillarRelatedPartnersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

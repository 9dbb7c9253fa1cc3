/*
 * Shows the "more" landing's quick links in a RecyclerView. setItems replaces the adapter's own
 * copy of the list and redraws every row, and onBindViewHolder fills each row's binding from its
 * QuickLinkItem. Taps go to the listener set with setListener, reported as the row's current
 * position.
 */
package com.am.amlmobile.morelanding.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.ItemMoreLandingQuickLinkBinding;
import com.am.amlmobile.morelanding.viewmodels.QuickLinkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick links of the "more" landing: each link's icon and name, a line under every row but the
 * last, and its position reported when tapped.
 */
public class QuickLinksAdapter extends RecyclerView.Adapter<QuickLinksAdapter.ItemHolder> {

    public interface QuickLinkClickListener {
        void onQuickLinkClick(int position);
    }

    private final List<QuickLinkItem> items = new ArrayList<>();
    private QuickLinkClickListener listener;

    public void setItems(List<QuickLinkItem> list) {
        // A null list leaves the adapter empty rather than failing.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // A full refresh also redraws the row that stops being last, so its underline is updated.
        notifyDataSetChanged();
    }

    public void setListener(QuickLinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(ItemMoreLandingQuickLinkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        QuickLinkItem item = items.get(position);
        holder.binding.setName(item.getName().get());
        holder.binding.setImageUrl(item.getImageUrl().get());
        // With three items, rows 0 and 1 get the line and row 2 does not.
        holder.binding.setIsShowUnderline(position < items.size() - 1);
        holder.binding.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not when bound, so it follows rows that moved;
                // it can be RecyclerView.NO_POSITION while a row is being removed.
                listener.onQuickLinkClick(holder.getAdapterPosition());
            }
        });
        holder.binding.executePendingBindings();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ItemMoreLandingQuickLinkBinding binding;

        ItemHolder(ItemMoreLandingQuickLinkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

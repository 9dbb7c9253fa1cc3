/*
 * Shows a list of settings view models in a RecyclerView and picks one of four data-binding
 * layouts for each row from the model's setting value. setItems replaces the whole list and
 * redraws it. onBindViewHolder binds the model into the layout and, for switch rows and plain
 * rows, forwards changes and taps to the listeners set on the adapter. Those listeners are read
 * when an event fires, not when the row is bound, so they may be set or replaced at any time.
 */
package com.am.amlmobile.settings.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.ItemSettingsV2ItemBinding;
import com.am.amlmobile.databinding.ItemSettingsV2ItemSwitchBinding;
import com.am.amlmobile.databinding.ItemSettingsV2VersionBinding;
import com.am.amlmobile.databinding.SettingsV2HeaderItemBinding;
import com.am.amlmobile.settings.viewmodel.SettingsItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the settings list. A row's setting decides its kind: 0 is a section header, 2 (the
 * notifications) a row with a switch, 10 the app version, every other a plain row that reports
 * its tap. Taps and switch changes are reported with the row's position.
 */
public class SettingsV2Adapter extends RecyclerView.Adapter<SettingsV2Adapter.ItemHolder> {

    /**
     * Receives the row's adapter position at tap time, which can differ from the position it was
     * bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Gets the switch view, its new state and the row's adapter position.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton view, boolean isChecked, int position);
    }

    /**
     * These are RecyclerView view types and are separate from the setting values read in
     * getItemViewType; for example, setting 10 maps to type 3.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SWITCH = 2;
    private static final int TYPE_VERSION = 3;

    /**
     * The adapter keeps its own list: setItems copies the caller's entries, so later changes to
     * the caller's list are not seen until setItems is called again.
     */
    private final List<SettingsItemViewModel> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnCheckedChangeListener onCheckedChangeListener;

    public void setItems(List<SettingsItemViewModel> list) {
        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            items.addAll(list);
        }
        // Every row is rebound, because no per-item diff is done.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the setting values 0, 2 and 10 are special; for example, a setting of 5 gives a
        // plain row that reports its tap.
        switch (items.get(position).getSetting().get()) {
            case 0:
                return TYPE_HEADER;
            case 2:
                return TYPE_SWITCH;
            case 10:
                return TYPE_VERSION;
            default:
                return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        // onBindViewHolder later tests the binding class chosen here with instanceof, so a view
        // type and its bind branch must change together.
        switch (viewType) {
            case TYPE_HEADER:
                binding = SettingsV2HeaderItemBinding.inflate(inflater, parent, false);
                break;
            case TYPE_SWITCH:
                binding = ItemSettingsV2ItemSwitchBinding.inflate(inflater, parent, false);
                break;
            case TYPE_VERSION:
                binding = ItemSettingsV2VersionBinding.inflate(inflater, parent, false);
                break;
            default:
                binding = ItemSettingsV2ItemBinding.inflate(inflater, parent, false);
                break;
        }
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
        SettingsItemViewModel item = items.get(position);
        ViewDataBinding binding = holder.binding;
        // Header rows and version rows get only their model and no listener, so taps on them are
        // not reported.
        if (binding instanceof SettingsV2HeaderItemBinding) {
            ((SettingsV2HeaderItemBinding) binding).setViewModel(item);
        } else if (binding instanceof ItemSettingsV2ItemSwitchBinding) {
            ItemSettingsV2ItemSwitchBinding row = (ItemSettingsV2ItemSwitchBinding) binding;
            row.setViewModel(item);
            // The listener is set again on each bind, replacing the one from the row's earlier
            // item, so a recycled holder does not report for a stale item.
            row.setOnCheckedChangeListener((view, isChecked) -> {
                if (onCheckedChangeListener != null) {
                    // The position is read when the switch changes, not captured at bind time, so
                    // it follows the row after inserts or moves. It can be NO_POSITION (-1) while
                    // the row is being removed.
                    onCheckedChangeListener.onCheckedChanged(view, isChecked, holder.getAdapterPosition());
                }
            });
        } else if (binding instanceof ItemSettingsV2VersionBinding) {
            ((ItemSettingsV2VersionBinding) binding).setViewModel(item);
        } else if (binding instanceof ItemSettingsV2ItemBinding) {
            ItemSettingsV2ItemBinding row = (ItemSettingsV2ItemBinding) binding;
            row.setViewModel(item);
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
        // Applies the bound model right away, so a recycled row does not show its old data for a
        // frame before the next binding pass.
        binding.executePendingBindings();
    }

    /**
     * Holds the binding in its base type; onBindViewHolder recovers the concrete class with
     * instanceof.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ItemHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

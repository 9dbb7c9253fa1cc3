/*
 * Shows a replaceable list of contact rows through data binding and reports each tap only by
 * position. updateContentData copies the given list into the adapter's own list and redraws every
 * row. Each bind sets the item as the row's view model and adds a click handler that forwards the
 * bound position to the listener, if one is set. The receiver maps that position back to its own
 * list, so it must keep the same order as the list passed here.
 */
package com.am.amlmobile.pillars.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.am.amlmobile.databinding.CallToActionItemBinding;
import com.am.amlmobile.pillars.offerdetail.ContactActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact actions of the call-to-action sheet (CallToActionFragment): one row per phone, e-mail
 * or website; a tap reports the row's position to the CallToActionListener (CallToActionsViewModel),
 * which turns it into the call, the mail or the page.
 */
public class CallToActionAdapter extends RecyclerView.Adapter<CallToActionAdapter.ActionHolder> {

    public interface CallToActionListener {
        void onCallToActionClick(int position);
    }

    private final Context context;
    /**
     * The adapter's own copy; clearing it leaves the caller's list untouched.
     */
    private final List<ContactActionItem> data = new ArrayList<>();
    private CallToActionListener listener;

    public CallToActionAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(CallToActionListener listener) {
        this.listener = listener;
    }

    /**
     * The list must not be null, because ArrayList.addAll throws on null.
     */
    public void updateContentData(List<ContactActionItem> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ActionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionHolder(CallToActionItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActionHolder holder, final int position) {
        holder.binding.setViewModel(data.get(position));
        // The position is captured at bind time. updateContentData always redraws every row, so
        // the captured value matches the current list.
        holder.binding.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setOnItemClickListener are dropped rather than failing.
                if (listener != null) {
                    listener.onCallToActionClick(position);
                }
            }
        });
        // Applies the bindings now, so the row has its values when it is measured rather than on
        // the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class ActionHolder extends RecyclerView.ViewHolder {
        final CallToActionItemBinding binding;

        ActionHolder(CallToActionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

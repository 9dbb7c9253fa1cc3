/*
 * Shows expiry item view models in a RecyclerView, one data-bound row per item. setData copies the
 * given list into the adapter's own list and refreshes every row, and each row's holder binds its
 * model through the generated binding.
 */
package com.am.amlmobile.profile.expirypolicydetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.am.amlmobile.databinding.ExpiryPolicyDetailsItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ExpiryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ExpiryDetailItemViewModel> dataList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ExpiryDetailViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ExpiryDetailViewHolder) holder).bind( dataList.get(position) );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpiryPolicyDetailsItemBinding binding = ExpiryPolicyDetailsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        ButterKnife.bind(this, parent);
        return new ExpiryDetailViewHolder(binding);
    }

    public void setData(List<ExpiryDetailItemViewModel> dataList) {
        // Clearing and refilling the adapter's own list means later edits to the caller's list do
        // not reach the adapter until setData is called again.
        this.dataList.clear();
        this.dataList.addAll( dataList );
        notifyDataSetChanged();
    }

    /**
     * view holder
     */
    class ExpiryDetailViewHolder extends RecyclerView.ViewHolder {
        ExpiryPolicyDetailsItemBinding binding;

        ExpiryDetailViewHolder(ExpiryPolicyDetailsItemBinding _binding) {
            super(_binding.getRoot());

            binding = _binding;
        }

        void bind( ExpiryDetailItemViewModel model ) {
            binding.setModel( model);
            // Applies the new model at once, so a recycled row does not briefly show the previous
            // item's values.
            binding.executePendingBindings();
        }
    }
}

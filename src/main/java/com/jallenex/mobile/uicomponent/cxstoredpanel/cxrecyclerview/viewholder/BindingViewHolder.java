package com.jallenex.mobile.uicomponent.cxstoredpanel.cxrecyclerview.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the stored travel-document list that keeps the data binding its view was inflated
 * with, so that the panel's view models, told of a row's expansion with this holder, can reach the
 * row's bound views.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }
}

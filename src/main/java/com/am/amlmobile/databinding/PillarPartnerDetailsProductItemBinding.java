/*
 * Binds a partner-detail product item layout that exposes no view references, only a click
 * listener and a ProductItemViewModel. Both variables are set through abstract setters and read
 * back from protected fields by getters. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that hold the layout id.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.partnerdetail.ProductItemViewModel;

public abstract class PillarPartnerDetailsProductItemBinding extends ViewDataBinding {
    /**
     * Null until a setter implementation stores it here.
     */
    protected View.OnClickListener mOnClickListener;
    /**
     * Read by getViewModel and null before it is set.
     */
    protected ProductItemViewModel mViewModel;

    /**
     * No view fields are taken, so the item's views can only be reached through the root.
     */
    protected PillarPartnerDetailsProductItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getOnClickListener returns mOnClickListener, so an implementation has to store the listener
     * there.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Must store into mViewModel for getViewModel to return the new model.
     */
    public abstract void setViewModel(ProductItemViewModel viewModel);

    public ProductItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Attaches to root only when attachToRoot is true.
     */
    public static PillarPartnerDetailsProductItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PillarPartnerDetailsProductItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_partner_details_product_item, root, attachToRoot, component);
    }

    /**
     * Creates an unattached tree with no parent.
     */
    public static PillarPartnerDetailsProductItemBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PillarPartnerDetailsProductItemBinding inflate(
            LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_partner_details_product_item, null, false, component);
    }

    /**
     * The view must be the root of this layout.
     */
    public static PillarPartnerDetailsProductItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PillarPartnerDetailsProductItemBinding bind(View view,
            Object component) {
        return (PillarPartnerDetailsProductItemBinding)bind(component, view, R.layout.layout_common_pillar_partner_details_product_item);
    }
}

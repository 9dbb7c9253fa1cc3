/*
 * Declares the binding type for the item_i_shop_more_card layout. It has two bindable variables, a
 * click listener and a DescriptionButtonState model, and no view fields. Every static inflate and
 * bind method ends in inflateInternal or the superclass bind with that layout id, using the
 * default binding component unless one is passed. The returned object is a subclass that
 * implements the two abstract setters, and the getters return the protected fields those setters
 * assign.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class ItemIShopMoreCardBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mOnClickListener;

    @Bindable
    protected com.am.amlmobile.productstate.DescriptionButtonState mViewModel;

    protected ItemIShopMoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemIShopMoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIShopMoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned unattached and gets no layout
        // params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemIShopMoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ItemIShopMoreCardBinding)inflateInternal(inflater, R.layout.item_i_shop_more_card, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemIShopMoreCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemIShopMoreCardBinding)inflateInternal(inflater, R.layout.item_i_shop_more_card, root, attachToRoot, _bindingComponent);
    }

    public static ItemIShopMoreCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIShopMoreCardBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds an already inflated view by layout id instead of inflating a new one.
        return (ItemIShopMoreCardBinding)bind(_bindingComponent, view, R.layout.item_i_shop_more_card);
    }

    /**
     * The implementation must assign mOnClickListener for getOnClickListener to return it.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(@Nullable com.am.amlmobile.productstate.DescriptionButtonState viewModel);

    public com.am.amlmobile.productstate.DescriptionButtonState getViewModel() {
        return mViewModel;
    }
}

/*
 * Declares the binding type for the item_shop_landing_new_features layout. It holds no view fields
 * and two bindable variables, a click listener and an EarnTypeState model. The inflate overloads
 * build the layout through inflateInternal, and the bind overloads attach to an existing view of
 * that layout. Both fall back to the default binding component. A subclass implements the two
 * setters, whose fields the getters return.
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

public abstract class ItemShopLandingNewFeaturesBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mOnClickListener;

    @Bindable
    protected com.am.amlmobile.productstate.EarnTypeState mViewModel;

    protected ItemShopLandingNewFeaturesBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        // Only the local field count is passed on, because this type declares no view fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShopLandingNewFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the root is added to
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopLandingNewFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemShopLandingNewFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ItemShopLandingNewFeaturesBinding)inflateInternal(inflater, R.layout.item_shop_landing_new_features, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemShopLandingNewFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemShopLandingNewFeaturesBinding)inflateInternal(inflater, R.layout.item_shop_landing_new_features, root, attachToRoot, _bindingComponent);
    }

    public static ItemShopLandingNewFeaturesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShopLandingNewFeaturesBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Binds an existing view by layout id without inflating.
        return (ItemShopLandingNewFeaturesBinding)bind(_bindingComponent, view, R.layout.item_shop_landing_new_features);
    }

    /**
     * The implementation must assign mOnClickListener for getOnClickListener to return it.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(@Nullable com.am.amlmobile.productstate.EarnTypeState viewModel);

    public com.am.amlmobile.productstate.EarnTypeState getViewModel() {
        return mViewModel;
    }
}

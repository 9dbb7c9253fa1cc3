/*
 * Binding base for the dining online partner earn criteria item layout, carrying one
 * ContentTextModel variable. The inflate and bind overloads create or attach the binding. The
 * shortcut overloads supply DataBindingUtil's default component, then delegate to the deprecated
 * ones that call ViewDataBinding. Setting the model is left to a subclass through the abstract
 * setViewModel.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.dinepartnerdetail.ContentTextModel;

public abstract class DiningOnlinePartnerEarnCriteriaItemBinding extends ViewDataBinding {
    /**
     * Holds the last model given to the subclass's setter; null until one is set.
     */
    protected ContentTextModel mViewModel;

    /**
     * Declares no view fields, so callers reach the views only through the root.
     */
    protected DiningOnlinePartnerEarnCriteriaItemBinding(Object _bindingComponent, View _root
            , int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DiningOnlinePartnerEarnCriteriaItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root comes back unattached.
     */
    @NonNull
    public static DiningOnlinePartnerEarnCriteriaItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ContentTextModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    @Deprecated
    public static DiningOnlinePartnerEarnCriteriaItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.layout_dining_online_partner_earn_criteria_item, root, attachToRoot, component);
    }

    @NonNull
    public static DiningOnlinePartnerEarnCriteriaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiningOnlinePartnerEarnCriteriaItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.layout_dining_online_partner_earn_criteria_item, null, false, component);
    }

    /**
     * Left to the subclass, which decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable ContentTextModel ViewModel);

    /**
     * The cast assumes the layout id maps to a subclass of this type.
     */
    @Deprecated
    public static DiningOnlinePartnerEarnCriteriaItemBinding bind(@NonNull View view
            , @Nullable Object component) {
        return (DiningOnlinePartnerEarnCriteriaItemBinding) ViewDataBinding
                .bind(component, view, R.layout.layout_dining_online_partner_earn_criteria_item);
    }
}

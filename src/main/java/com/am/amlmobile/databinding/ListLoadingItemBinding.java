/*
 * Gives typed access to the logo ImageView of the item_list_loading layout and holds an
 * EmptyViewModel, which a concrete subclass applies when setViewModel is called. Instances come
 * from inflate or bind, which use that layout id and, by default, DataBindingUtil's default
 * component.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListLoadingItemBinding extends ViewDataBinding {

    public final android.widget.ImageView ivLogo;

    protected ListLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLogo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Keeps the logo view the subclass found in the inflated tree.
        this.ivLogo = ivLogo;
    }
    /**
     * Last value given to setViewModel; the getter returns it unchanged.
     */
    protected com.am.amlmobile.offerlisting.viewmodels.EmptyViewModel mViewModel;



    public abstract void setViewModel(com.am.amlmobile.offerlisting.viewmodels.EmptyViewModel ViewModel);
    public com.am.amlmobile.offerlisting.viewmodels.EmptyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same as the deprecated overload with DataBindingUtil's default component passed in.
     */
    public static ListLoadingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListLoadingItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListLoadingItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListLoadingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ListLoadingItemBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.item_list_loading, root, attachToRoot, component);
    }
    @Deprecated
    public static ListLoadingItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent is given, so the item root comes back detached.
        return (ListLoadingItemBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.item_list_loading, null, false, component);
    }
    @Deprecated
    public static ListLoadingItemBinding bind(android.view.View view, Object component) {
        // Binds to an existing view inflated from item_list_loading.
        return (ListLoadingItemBinding)bind(component, view, com.am.R.layout.item_list_loading);
    }
}

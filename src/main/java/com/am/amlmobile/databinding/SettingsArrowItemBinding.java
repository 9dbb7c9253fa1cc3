/*
 * Gives typed access to the arrow ImageView and right-hand LinearLayout of
 * item_settings_v2_item_arrow. It holds three variables for the layout's expressions: a
 * checked-change listener, a click listener and a SettingsItemViewModel. Callers inflate or bind
 * through the static methods, then set the variables through abstract setters that a concrete
 * subclass implements; each getter returns only what its setter stored.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsArrowItemBinding extends ViewDataBinding {

    public final android.widget.ImageView ivArrow;
    public final android.widget.LinearLayout rightSection;

    protected SettingsArrowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivArrow
        , android.widget.LinearLayout rightSection
        ) {
        // Keeps the two views the subclass found in the inflated tree as public final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.rightSection = rightSection;
    }
    /**
     * The stored listeners are whatever the subclass setters last received; null is kept as given.
     */
    protected android.widget.CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    protected android.view.View.OnClickListener mOnClickListener;
    protected com.am.amlmobile.settings.viewmodel.SettingsItemViewModel mViewModel;



    /**
     * Each abstract setter is implemented by a subclass, which stores the value in the matching
     * field and refreshes the views.
     */
    public abstract void setOnCheckedChangeListener(android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangeListener);
    public android.widget.CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }

    public abstract void setOnClickListener(android.view.View.OnClickListener OnClickListener);
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(com.am.amlmobile.settings.viewmodel.SettingsItemViewModel ViewModel);
    public com.am.amlmobile.settings.viewmodel.SettingsItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component; the deprecated overloads take an explicit one.
     */
    public static SettingsArrowItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingsArrowItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingsArrowItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsArrowItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (SettingsArrowItemBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.item_settings_v2_item_arrow, root, attachToRoot, component);
    }
    @Deprecated
    public static SettingsArrowItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the item root comes back detached.
        return (SettingsArrowItemBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.item_settings_v2_item_arrow, null, false, component);
    }
    @Deprecated
    public static SettingsArrowItemBinding bind(android.view.View view, Object component) {
        // Binds to a view already inflated from item_settings_v2_item_arrow.
        return (SettingsArrowItemBinding)bind(component, view, com.am.R.layout.item_settings_v2_item_arrow);
    }
}

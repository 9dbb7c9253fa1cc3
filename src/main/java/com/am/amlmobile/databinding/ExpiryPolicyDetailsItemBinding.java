/*
 * Binds the item_expiry_policy_details layout to one ExpiryDetailItemViewModel; it exposes no view
 * fields, only the model variable. A concrete subclass stores the model and applies it when
 * setModel is called. The inflate and bind methods resolve that layout and, unless a component is
 * passed, DataBindingUtil's default component.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExpiryPolicyDetailsItemBinding extends ViewDataBinding {

    protected ExpiryPolicyDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Captures no views; _localFieldCount only sets how many observable fields the base class
        // can track.
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Last model handed to setModel by the subclass; getModel returns it as is, null included.
     */
    protected com.am.amlmobile.profile.expirypolicydetails.ExpiryDetailItemViewModel mModel;



    public abstract void setModel(com.am.amlmobile.profile.expirypolicydetails.ExpiryDetailItemViewModel Model);
    public com.am.amlmobile.profile.expirypolicydetails.ExpiryDetailItemViewModel getModel() {
        return mModel;
    }

    /**
     * The three non-deprecated entry points differ from the deprecated ones only in passing
     * DataBindingUtil's default component.
     */
    public static ExpiryPolicyDetailsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ExpiryPolicyDetailsItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ExpiryPolicyDetailsItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExpiryPolicyDetailsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ExpiryPolicyDetailsItemBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.item_expiry_policy_details, root, attachToRoot, component);
    }
    @Deprecated
    public static ExpiryPolicyDetailsItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root comes back detached and no parent layout params are
        // applied.
        return (ExpiryPolicyDetailsItemBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.item_expiry_policy_details, null, false, component);
    }
    @Deprecated
    public static ExpiryPolicyDetailsItemBinding bind(android.view.View view, Object component) {
        // Binds to a view already inflated from item_expiry_policy_details instead of inflating a
        // new one.
        return (ExpiryPolicyDetailsItemBinding)bind(component, view, com.am.R.layout.item_expiry_policy_details);
    }
}

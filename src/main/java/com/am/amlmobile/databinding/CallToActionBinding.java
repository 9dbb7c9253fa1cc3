/*
 * Gives typed access to the views of the fragment_call_to_action layout, a RecyclerView and a
 * title RelativeLayout, and holds a back-click listener and a CallToActionsViewModel for the
 * layout's expressions. Callers get an instance through inflate or bind, which resolve the layout
 * id and, unless one is passed, the default binding component. They then set the variables through
 * the abstract setters, which a concrete subclass implements.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CallToActionBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvCallToAction;
    public final android.widget.RelativeLayout titleLayout;

    /**
     * Keeps the view references the subclass passes in after mapping the inflated tree;
     * _localFieldCount sets how many observable fields the base class can track for this layout.
     */
    protected CallToActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvCallToAction
        , android.widget.RelativeLayout titleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCallToAction = rvCallToAction;
        this.titleLayout = titleLayout;
    }
    /**
     * Holds whatever the subclass setter last received; the getter hands it back unchanged, null
     * included.
     */
    protected android.view.View.OnClickListener mOnBackClickListener;
    protected com.am.amlmobile.pillars.offerdetail.CallToActionsViewModel mViewModel;



    public abstract void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener);
    public android.view.View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    public abstract void setViewModel(com.am.amlmobile.pillars.offerdetail.CallToActionsViewModel ViewModel);
    public com.am.amlmobile.pillars.offerdetail.CallToActionsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This overload and the one-argument inflate both delegate to the component-taking overloads,
     * using DataBindingUtil's default component.
     */
    public static CallToActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CallToActionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CallToActionBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CallToActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (CallToActionBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.fragment_call_to_action, root, attachToRoot, component);
    }
    @Deprecated
    public static CallToActionBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root view comes back detached and no parent layout
        // params are applied to it.
        return (CallToActionBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.fragment_call_to_action, null, false, component);
    }
    @Deprecated
    public static CallToActionBinding bind(android.view.View view, Object component) {
        return (CallToActionBinding)bind(component, view, com.am.R.layout.fragment_call_to_action);
    }
}

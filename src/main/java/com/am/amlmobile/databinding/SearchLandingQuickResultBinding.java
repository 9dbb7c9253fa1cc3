/*
 * Gives typed access to the single RecyclerView of fragment_search_landing_quick_result. It
 * declares no variables, so the binding only inflates or attaches to the layout and exposes
 * rvResult for a caller to fill.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchLandingQuickResultBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvResult;

    protected SearchLandingQuickResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvResult
        ) {
        // Keeps the list view the subclass found in the inflated tree.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvResult = rvResult;
    }



    /**
     * Uses DataBindingUtil's default component, like the other non-deprecated entry points.
     */
    public static SearchLandingQuickResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchLandingQuickResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SearchLandingQuickResultBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchLandingQuickResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (SearchLandingQuickResultBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.fragment_search_landing_quick_result, root, attachToRoot, component);
    }
    @Deprecated
    public static SearchLandingQuickResultBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the root comes back detached.
        return (SearchLandingQuickResultBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.fragment_search_landing_quick_result, null, false, component);
    }
    @Deprecated
    public static SearchLandingQuickResultBinding bind(android.view.View view, Object component) {
        // Binds to a view already inflated from this layout instead of creating a new one.
        return (SearchLandingQuickResultBinding)bind(component, view, com.am.R.layout.fragment_search_landing_quick_result);
    }
}

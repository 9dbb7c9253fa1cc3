/*
 * Wraps the full search result layout, exposing only its RecyclerView and declaring no bindable
 * variables. The static inflate and bind methods without a component pass the default component to
 * their deprecated counterparts, which name the layout resource.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public abstract class SearchLandingFullResultBinding extends ViewDataBinding {
    /**
     * The only view reference kept, used to show the full result list.
     */
    public final RecyclerView rvFullResult;

    /**
     * Stores the already-resolved RecyclerView; the superclass keeps the root and reserves
     * _localFieldCount observable slots.
     */
    protected SearchLandingFullResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvFullResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFullResult = rvFullResult;
    }

    /**
     * Attaches to root only if attachToRoot is true.
     */
    public static SearchLandingFullResultBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchLandingFullResultBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_landing_full_result, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters.
     */
    public static SearchLandingFullResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchLandingFullResultBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_landing_full_result, null, false, component);
    }

    /**
     * The view must already be this layout's root.
     */
    public static SearchLandingFullResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchLandingFullResultBinding bind(View view,
            Object component) {
        return (SearchLandingFullResultBinding)bind(component, view, R.layout.fragment_search_landing_full_result);
    }
}

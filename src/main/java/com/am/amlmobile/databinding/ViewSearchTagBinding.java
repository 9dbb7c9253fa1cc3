/*
 * Declares the binding type for the view_search_tag layout and exposes a RecyclerView and two
 * TextViews with ids as final fields. It has no bindable variables, so its only use is to reach
 * those views. inflate builds them from the layout, and bind attaches to an existing view built
 * from it. Both use the default binding component unless another is passed.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public abstract class ViewSearchTagBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvClear and tvTitle share a type, so swapping their arguments would compile and swap the
     * views silently.
     */
    protected ViewSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvTag, TextView tvClear, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTag = rvTag;
        this.tvClear = tvClear;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the root is added to
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ViewSearchTagBinding)inflateInternal(inflater, R.layout.view_search_tag, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewSearchTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ViewSearchTagBinding)inflateInternal(inflater, R.layout.view_search_tag, root, attachToRoot, _bindingComponent);
    }

    public static ViewSearchTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchTagBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Binds an existing view by layout id without inflating.
        return (ViewSearchTagBinding)bind(_bindingComponent, view, R.layout.view_search_tag);
    }
}

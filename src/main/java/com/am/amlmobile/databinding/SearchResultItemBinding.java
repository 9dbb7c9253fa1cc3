/*
 * Declares the base binding type for the search result item layout, holding the thumbnail image
 * view and the title and subtitle text views as final references filled in by subclasses. Its
 * static inflate and bind methods all end in the library's inflateInternal or bind with
 * view_search_result_item and cast the result to this type. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class SearchResultItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    protected SearchResultItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivThumbnail,
            TextView tvSubtitle, TextView tvTitle) {
        // localFieldCount tells ViewDataBinding how many observable slots the concrete binding
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.ivThumbnail = ivThumbnail;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchResultItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_search_result_item, null, false, component);
    }

    @NonNull
    public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root; false only uses root for
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (SearchResultItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_search_result_item, root, attachToRoot, component);
    }

    @NonNull
    public static SearchResultItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding created for the view, so the view should be the root
        // of view_search_result_item.
        return (SearchResultItemBinding)ViewDataBinding.bind(component, view, R.layout.view_search_result_item);
    }
}

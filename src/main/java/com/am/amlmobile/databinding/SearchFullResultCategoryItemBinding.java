/*
 * Binding base for the search full result category item layout, exposing its title text view and a
 * bottom line view; it declares no variables. Instances come from the inflate overloads or from
 * bind on an existing view. The short overloads pass DataBindingUtil's default component on to the
 * deprecated ones that call ViewDataBinding.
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

import com.am.R;

public abstract class SearchFullResultCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so only generic View operations such as visibility are available
     * without a cast.
     */
    @NonNull
    public final View vBottomLine;

    /**
     * The subclass passes in the two views it found in the layout.
     */
    protected SearchFullResultCategoryItemBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , TextView tvTitle, View vBottomLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.vBottomLine = vBottomLine;
    }

    @NonNull
    public static SearchFullResultCategoryItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is used, so the root is returned unattached.
     */
    @NonNull
    public static SearchFullResultCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFullResultCategoryItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.view_search_full_result_category_item, root, attachToRoot, component);
    }

    @NonNull
    public static SearchFullResultCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchFullResultCategoryItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.view_search_full_result_category_item, null, false, component);
    }

    /**
     * The cast requires the layout id to map to a subclass of this type.
     */
    @Deprecated
    public static SearchFullResultCategoryItemBinding bind(@NonNull View view
            , @Nullable Object component) {
        return (SearchFullResultCategoryItemBinding) ViewDataBinding
                .bind(component, view, R.layout.view_search_full_result_category_item);
    }
}

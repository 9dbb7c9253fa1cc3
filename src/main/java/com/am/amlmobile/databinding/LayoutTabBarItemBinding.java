/*
 * Declares the binding type for the layout_tab_bar_item layout. It exposes four views with ids,
 * three ImageViews and a TextView, and one bindable BottomNavItemViewModel. inflate builds the
 * views from the layout, and bind attaches to a view already inflated from it. Both use the
 * default binding component unless another is passed. A subclass supplies the views and implements
 * setViewModel, and getViewModel returns the stored field.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class LayoutTabBarItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView selectedIconImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView yellowCircleView;

    @Bindable
    protected com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel mViewModel;

    /**
     * iconImageView, selectedIconImageView and yellowCircleView share a type, so passing them in
     * the wrong order would compile and swap them silently.
     */
    protected LayoutTabBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImageView, ImageView selectedIconImageView, TextView titleTextView,
            ImageView yellowCircleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.selectedIconImageView = selectedIconImageView;
        this.titleTextView = titleTextView;
        this.yellowCircleView = yellowCircleView;
    }

    @NonNull
    public static LayoutTabBarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A given parent supplies layout params, and
        // attachToRoot decides attachment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTabBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTabBarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (LayoutTabBarItemBinding)inflateInternal(inflater, R.layout.layout_tab_bar_item, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutTabBarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (LayoutTabBarItemBinding)inflateInternal(inflater, R.layout.layout_tab_bar_item, root, attachToRoot, _bindingComponent);
    }

    public static LayoutTabBarItemBinding bind(@NonNull View view) {
        // Attaches to an existing view of this layout instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTabBarItemBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (LayoutTabBarItemBinding)bind(_bindingComponent, view, R.layout.layout_tab_bar_item);
    }

    /**
     * The implementation must store viewModel in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel viewModel);

    public com.am.amlmobile.view.ambottomnavigationview.model.BottomNavItemViewModel getViewModel() {
        return mViewModel;
    }
}

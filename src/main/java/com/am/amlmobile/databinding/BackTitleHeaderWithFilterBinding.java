/*
 * Holds a header layout made of a back button, a title text and a filter RecyclerView, plus two
 * bindable variables, a back click listener and the title string. The variables go in through
 * abstract setters and come back out of the protected fields through getters. The static inflate
 * and bind overloads without a component pass the default component to the deprecated overloads
 * that name the layout resource.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public abstract class BackTitleHeaderWithFilterBinding extends ViewDataBinding {
    public final ImageButton btnBack;
    public final RecyclerView filterRecyclerView;
    public final RelativeLayout header;
    public final TextView tvTitle;
    /**
     * Null until a setter implementation stores a listener, and getOnBackClickListener returns it
     * unchanged.
     */
    protected View.OnClickListener mOnBackClickListener;
    /**
     * The title variable, kept apart from the tvTitle view it is meant to fill.
     */
    protected String mTitle;

    /**
     * The views come already resolved; only the references are kept here.
     */
    protected BackTitleHeaderWithFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageButton btnBack, RecyclerView filterRecyclerView,
        RelativeLayout header, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.filterRecyclerView = filterRecyclerView;
        this.header = header;
        this.tvTitle = tvTitle;
    }

    /**
     * getOnBackClickListener reads mOnBackClickListener, so an implementation must store into it
     * for the getter to agree.
     */
    public abstract void setOnBackClickListener(View.OnClickListener onBackClickListener);

    public View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    /**
     * getTitle returns mTitle, so the stored value has to land in that field.
     */
    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    /**
     * Attaches to root only when attachToRoot is true.
     */
    public static BackTitleHeaderWithFilterBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackTitleHeaderWithFilterBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_back_title_header_with_filter, root, attachToRoot, component);
    }

    /**
     * Builds an unattached view tree with no parent.
     */
    public static BackTitleHeaderWithFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackTitleHeaderWithFilterBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_back_title_header_with_filter, null, false, component);
    }

    /**
     * The view must already be the root of this layout.
     */
    public static BackTitleHeaderWithFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackTitleHeaderWithFilterBinding bind(View view,
            Object component) {
        return (BackTitleHeaderWithFilterBinding)bind(component, view, R.layout.layout_back_title_header_with_filter);
    }
}

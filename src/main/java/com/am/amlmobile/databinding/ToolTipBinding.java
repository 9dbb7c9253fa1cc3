/*
 * Holds the binding for fragment_tool_tip, exposing its back ImageButton plus slots for a
 * back-click listener and a ToolTipViewModel. Every inflate and bind overload reaches
 * ViewDataBinding with that layout id and casts the result to this type. The shorter overloads
 * fill in DataBindingUtil's default component. Both setters are abstract, and the getters return
 * protected fields that this class never assigns.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.tooltip.ToolTipViewModel;

public abstract class ToolTipBinding extends ViewDataBinding {

    public final ImageButton btnBack;
    protected View.OnClickListener mOnBackClickListener;
    protected ToolTipViewModel mViewModel;

    /**
     * Only the back button is captured as a field, and it is stored as given.
     */
    protected ToolTipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = imageButton;
    }

    /**
     * With attachToRoot true the tooltip view is added to root; with false, root only supplies
     * layout params.
     */
    public static ToolTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                         Object component) {
        return (ToolTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_tip, root, attachToRoot, component);
    }

    /**
     * Parentless variant, so the root is created detached.
     */
    public static ToolTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolTipBinding inflate(LayoutInflater inflater, Object component) {
        return (ToolTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_tip, null, false, component);
    }

    /**
     * The view must be the root of fragment_tool_tip for the layout-id lookup to match.
     */
    public static ToolTipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolTipBinding bind(View view, Object component) {
        return (ToolTipBinding) ViewDataBinding.bind(component, view, R.layout.fragment_tool_tip);
    }

    /**
     * Abstract, so whether the listener reaches btnBack depends on the subclass.
     */
    public abstract void setOnBackClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(ToolTipViewModel toolTipViewModel);

    public View.OnClickListener getOnBackClickListener() {
        return this.mOnBackClickListener;
    }

    public ToolTipViewModel getViewModel() {
        return this.mViewModel;
    }
}

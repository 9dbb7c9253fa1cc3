/*
 * Holds an item layout whose only referenced view is a CardView call-to-action button, plus two
 * variables, a click listener and a LandingSmarterViewModel. The setters are abstract and the
 * getters return the protected fields, so what a getter reports depends on an implementation
 * storing into those fields. The inflate and bind overloads without a component supply the default
 * component to the deprecated ones that name the layout.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.travel.redeem.LandingSmarterViewModel;

public abstract class LandingSmarterItemBinding extends ViewDataBinding {
    /**
     * The card serves as the call-to-action button, exposed so callers can reach it directly.
     */
    public final CardView btnCallToAction;
    /**
     * Null until a setter implementation stores it.
     */
    protected View.OnClickListener mOnClickListener;
    /**
     * Returned as is by getViewModel and null before being set.
     */
    protected LandingSmarterViewModel mViewModel;

    protected LandingSmarterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView btnCallToAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCallToAction = btnCallToAction;
    }

    /**
     * Implementations must write mOnClickListener for getOnClickListener to match.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(LandingSmarterViewModel viewModel);

    public LandingSmarterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Adds to root only when attachToRoot is true.
     */
    public static LandingSmarterItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingSmarterItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_smarter, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attachment.
     */
    public static LandingSmarterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingSmarterItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_smarter, null, false, component);
    }

    /**
     * Expects this layout's root view.
     */
    public static LandingSmarterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingSmarterItemBinding bind(View view,
            Object component) {
        return (LandingSmarterItemBinding)bind(component, view, R.layout.item_landing_smarter);
    }
}

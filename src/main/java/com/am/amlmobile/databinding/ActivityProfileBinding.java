/*
 * Binds the activity_profile layout, giving typed access to its content frame and to the nested
 * back-title header binding, and holds a back-click listener and a MyAccountViewModel for the
 * layout's expressions. The static inflate and bind methods either take a binding component or
 * fall back to DataBindingUtil's default one, then cast the generic ViewDataBinding they get back.
 * The setters are abstract, so a concrete subclass stores each variable and schedules the rebind.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.menu.MyAccountViewModel;

public abstract class ActivityProfileBinding extends ViewDataBinding {

    public final FrameLayout flActivityContent;

    public final BackTitleHeaderBinding header;

    protected View.OnClickListener mOnBackClickListener;

    protected MyAccountViewModel mViewModel;

    protected ActivityProfileBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, BackTitleHeaderBinding backTitleHeaderBinding) {
        super(obj, view, localFieldCount);
        this.flActivityContent = frameLayout;
        this.header = backTitleHeaderBinding;
        // Registers the header as a binding contained in this one, so the header's pending
        // bindings run through this binding.
        setContainedBinding(backTitleHeaderBinding);
    }

    @Deprecated
    public static ActivityProfileBinding bind(View view, Object obj) {
        // The cast only holds when the view was inflated from the activity_profile layout.
        return (ActivityProfileBinding) bind(obj, view, R.layout.activity_profile);
    }

    public static ActivityProfileBinding inflate(LayoutInflater layoutInflater) {
        // The no-parent overload, so the result is not attached and the caller must add the
        // returned root view itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ActivityProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_profile, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static ActivityProfileBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and attachToParent false, layout params from the root tag are not applied
        // by a parent.
        return (ActivityProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_profile, null, false, obj);
    }

    public View.OnClickListener getOnBackClickListener() {
        return this.mOnBackClickListener;
    }

    public abstract void setOnBackClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(MyAccountViewModel myAccountViewModel);

    public static ActivityProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default component, so callers need no component of their own.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public MyAccountViewModel getViewModel() {
        return this.mViewModel;
    }
}

/*
 * Holds the expiry policy learn-more layout: an included back-title header binding and a
 * RecyclerView for the new policy, plus two variables, a back click listener and an
 * ExpiryPolicyLearnMoreViewModel. The variables are written by abstract setters and read from
 * protected fields by getters. The inflate and bind shortcuts pass the default component to
 * deprecated overloads that name the layout resource.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyLearnMoreViewModel;

public abstract class ExpiryPolicyLearnMoreBinding extends ViewDataBinding {
    /**
     * An included layout exposed as its own binding rather than as a plain view.
     */
    public final BackTitleHeaderBinding header;
    public final RecyclerView rvNewPolicy;
    protected View.OnClickListener mOnBackClickListener;
    protected ExpiryPolicyLearnMoreViewModel mViewModel;

    protected ExpiryPolicyLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BackTitleHeaderBinding header, RecyclerView rvNewPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        // Links the included header to this binding so its pending bindings run along with this
        // one.
        setContainedBinding(this.header);
        this.rvNewPolicy = rvNewPolicy;
    }

    /**
     * Implementations must store into mOnBackClickListener for getOnBackClickListener to return
     * it.
     */
    public abstract void setOnBackClickListener(View.OnClickListener onBackClickListener);

    public View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    /**
     * getViewModel returns mViewModel, which stays null until an implementation writes it.
     */
    public abstract void setViewModel(ExpiryPolicyLearnMoreViewModel viewModel);

    public ExpiryPolicyLearnMoreViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Attaches the result to root only if attachToRoot is true.
     */
    public static ExpiryPolicyLearnMoreBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpiryPolicyLearnMoreBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_expiry_policy_learn_more, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent.
     */
    public static ExpiryPolicyLearnMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpiryPolicyLearnMoreBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_expiry_policy_learn_more, null, false, component);
    }

    /**
     * The view must be the root of this layout.
     */
    public static ExpiryPolicyLearnMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpiryPolicyLearnMoreBinding bind(View view,
            Object component) {
        return (ExpiryPolicyLearnMoreBinding)bind(component, view, R.layout.fragment_expiry_policy_learn_more);
    }
}

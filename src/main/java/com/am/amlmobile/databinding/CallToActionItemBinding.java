/*
 * Binds a call-to-action item layout that exposes no view references, only three variables: a back
 * click listener, an item click listener and a ContactActionItem model. Each variable has an
 * abstract setter and a getter that returns its protected field. The inflate and bind overloads
 * without a component supply DataBindingUtil.getDefaultComponent() to the deprecated variants
 * holding the layout id.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.ContactActionItem;

public abstract class CallToActionItemBinding extends ViewDataBinding {
    /**
     * Null until a setter implementation stores it here.
     */
    protected View.OnClickListener mOnBackClickListener;
    /**
     * Separate from the back listener, and each getter returns only its own field.
     */
    protected View.OnClickListener mOnItemClickListener;
    /**
     * Read back by getViewModel and null before one is set.
     */
    protected ContactActionItem mViewModel;

    /**
     * No view fields are passed, so views of this layout can only be reached through the root.
     */
    protected CallToActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must write mOnBackClickListener for its getter to return the new value.
     */
    public abstract void setOnBackClickListener(View.OnClickListener onBackClickListener);

    public View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    public abstract void setOnItemClickListener(View.OnClickListener onItemClickListener);

    public View.OnClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public abstract void setViewModel(ContactActionItem viewModel);

    public ContactActionItem getViewModel() {
        return mViewModel;
    }

    /**
     * Adds the view to root only when attachToRoot is true.
     */
    public static CallToActionItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CallToActionItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_call_to_action, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static CallToActionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CallToActionItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_call_to_action, null, false, component);
    }

    /**
     * Expects the root view of this layout.
     */
    public static CallToActionItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CallToActionItemBinding bind(View view,
            Object component) {
        return (CallToActionItemBinding)bind(component, view, R.layout.item_call_to_action);
    }
}

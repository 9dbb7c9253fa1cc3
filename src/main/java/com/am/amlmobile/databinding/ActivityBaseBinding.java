/*
 * Wraps the activity_base layout in a data binding that exposes its FrameLayout content container.
 * Callers either inflate the layout through the inflate overloads or attach to an already inflated
 * view through bind. Each shortcut overload supplies DataBindingUtil's default component and then
 * delegates to the deprecated form that does the work.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    /**
     * Non-null because the binding is only built from a view tree that contains this container;
     * activities can add their own content views into it.
     */
    @NonNull
    public final FrameLayout flActivityContent;

    /**
     * The concrete binding passes in the container it found in the inflated tree, and
     * _localFieldCount goes straight to the base class.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flActivityContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flActivityContent = flActivityContent;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned root is not attached anywhere and no parent
     * layout params are applied.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_base, null, false, component);
    }

    /**
     * The cast relies on activity_base being mapped to a subclass of this type.
     */
    @Deprecated
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBaseBinding) ViewDataBinding.bind(component, view, R.layout.activity_base);
    }
}

/*
 * Binds a settings header item layout that keeps no view references and has one variable, a
 * SettingsItemViewModel. The setter is abstract and getViewModel returns the protected field, so
 * the getter reflects a value only after an implementation stores it. The inflate and bind
 * overloads without a component supply the default component to the deprecated ones that name the
 * layout.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.settings.viewmodel.SettingsItemViewModel;

public abstract class SettingsV2HeaderItemBinding extends ViewDataBinding {
    /**
     * Null until a setter implementation stores a model.
     */
    protected SettingsItemViewModel mViewModel;

    protected SettingsV2HeaderItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must write mViewModel for getViewModel to return the new value.
     */
    public abstract void setViewModel(SettingsItemViewModel viewModel);

    public SettingsItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Adds the view to root only when attachToRoot is true.
     */
    public static SettingsV2HeaderItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsV2HeaderItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_v2_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent.
     */
    public static SettingsV2HeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsV2HeaderItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_v2_header, null, false, component);
    }

    /**
     * Expects the root view of this layout.
     */
    public static SettingsV2HeaderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsV2HeaderItemBinding bind(View view,
            Object component) {
        return (SettingsV2HeaderItemBinding)bind(component, view, R.layout.item_settings_v2_header);
    }
}

/*
 * Binds the item_settings_v2_version layout, which has no named views, only a
 * SettingsItemViewModel property. A concrete subclass implements setViewModel, and getViewModel
 * returns what that setter last stored, or null before the first call. Bindings are created by
 * inflating the layout or by wrapping an existing view with bind. The short overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.settings.viewmodel.SettingsItemViewModel;

public abstract class ItemSettingsV2VersionBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can store the model; it starts null.
   */
  @Bindable
  protected SettingsItemViewModel mViewModel;

  /**
   * No view references are kept, so only the component, root and local field count are passed to
   * ViewDataBinding.
   */
  protected ItemSettingsV2VersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass; passing null clears the model that getViewModel reports.
   */
  public abstract void setViewModel(@Nullable SettingsItemViewModel viewModel);

  @Nullable
  public SettingsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSettingsV2VersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingsV2VersionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsV2VersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the resulting row is not attached to any container.
    return ViewDataBinding.<ItemSettingsV2VersionBinding>inflateInternal(inflater, R.layout.item_settings_v2_version, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettingsV2VersionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; with true the inflated row becomes a child of root.
    return ViewDataBinding.<ItemSettingsV2VersionBinding>inflateInternal(inflater, R.layout.item_settings_v2_version, root, attachToRoot, component);
  }

  public static ItemSettingsV2VersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsV2VersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views whose binding was created for item_settings_v2_version.
    return (ItemSettingsV2VersionBinding) bind(component, view, R.layout.item_settings_v2_version);
  }
}

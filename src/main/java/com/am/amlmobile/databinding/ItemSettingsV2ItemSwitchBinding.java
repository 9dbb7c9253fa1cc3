/*
 * Binds the item_settings_v2_item_switch layout, keeping a LinearLayout and a Switch reference and
 * three bindable variables. Two of them are listeners of different types: a
 * CompoundButton.OnCheckedChangeListener and a View.OnClickListener. The third is a
 * SettingsItemViewModel. Static factories create the instance through ViewDataBinding, and each
 * variable is written by an abstract setter that a concrete subclass implements. Each getter
 * returns its protected field, null until set.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class ItemSettingsV2ItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rightSection;

  /**
   * Typed as android.widget.Switch, a CompoundButton, so it can report checked-state changes to an
   * OnCheckedChangeListener.
   */
  @NonNull
  public final Switch switchOption;

  /**
   * Receives the button and its new checked state. It is separate from mOnClickListener, which
   * receives only the clicked View.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Fully qualified type; no import for SettingsItemViewModel is present.
   */
  @Bindable
  protected com.am.amlmobile.settings.viewmodel.SettingsItemViewModel mViewModel;

  /**
   * Keeps both views once and passes _localFieldCount to ViewDataBinding.
   */
  protected ItemSettingsV2ItemSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rightSection, Switch switchOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightSection = rightSection;
    this.switchOption = switchOption;
  }

  /**
   * Setting this leaves mOnClickListener unchanged. Each listener has to be set on its own.
   */
  public abstract void setOnCheckedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(
      @Nullable com.am.amlmobile.settings.viewmodel.SettingsItemViewModel viewModel);

  @Nullable
  public com.am.amlmobile.settings.viewmodel.SettingsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSettingsV2ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, possibly null, is handed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsV2ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. False with a non-null root only uses its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_v2_item_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsV2ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsV2ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached, and its layout_ attributes apply only once the caller adds
    // it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_v2_item_switch, null, false, component);
  }

  public static ItemSettingsV2ItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsV2ItemSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_settings_v2_item_switch hierarchy for this cast to hold.
    return (ItemSettingsV2ItemSwitchBinding) ViewDataBinding.bind(component, view, R.layout.item_settings_v2_item_switch);
  }
}

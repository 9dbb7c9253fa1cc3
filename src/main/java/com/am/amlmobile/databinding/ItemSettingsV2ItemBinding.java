/*
 * Holds one view of layout item_settings_v2_item, rightSection, plus an item view model and two
 * listeners: one for checked-state changes and one for clicks. The variable fields are written
 * only through the abstract setters and read back by plain getters. Instances come from the static
 * inflate methods or from bind on an already inflated view; overloads without a component pass the
 * default binding component on.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.settings.viewmodel.SettingsItemViewModel;

public abstract class ItemSettingsV2ItemBinding extends ViewDataBinding {
  public final LinearLayout rightSection;

  /**
   * A CompoundButton listener, separate from the click listener below; each is stored
   * independently by its own setter.
   */
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  /**
   * Fully qualified as android.view.View.OnClickListener; it is the same type as
   * View.OnClickListener.
   */
  protected android.view.View.OnClickListener mOnClickListener;

  protected SettingsItemViewModel mViewModel;

  /**
   * Only rightSection is kept as a field; any other view in the item is reachable through the root
   * view rather than a named reference.
   */
  protected ItemSettingsV2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rightSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightSection = rightSection;
  }

  public abstract void setOnCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  /**
   * Abstract; a subclass stores the listener in mOnClickListener, the only field
   * getOnClickListener reads.
   */
  public abstract void setOnClickListener(android.view.View.OnClickListener onClickListener);

  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(SettingsItemViewModel viewModel);

  public SettingsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
   */
  public static ItemSettingsV2ItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static ItemSettingsV2ItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsV2ItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSettingsV2ItemBinding>inflateInternal(inflater, com.am.R.layout.item_settings_v2_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemSettingsV2ItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemSettingsV2ItemBinding>inflateInternal(inflater, com.am.R.layout.item_settings_v2_item, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating, with the default binding component.
   */
  public static ItemSettingsV2ItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsV2ItemBinding bind(View view, Object component) {
    // The view must come from item_settings_v2_item so that the binding built for that layout id
    // casts to this type.
    return (ItemSettingsV2ItemBinding)bind(component, view, com.am.R.layout.item_settings_v2_item);
  }
}

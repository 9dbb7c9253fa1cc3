/*
 * Typed binding for the item_region_and_language_setting layout. It exposes no views by id and
 * carries a RegionSelectionItem as its view model plus a click listener. Callers inflate or bind a
 * row, then set both variables through the abstract setters and read them back with the getters.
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
import com.am.amlmobile.morelanding.viewmodels.RegionSelectionItem;

public abstract class RegionLanguageSettingItemBinding extends ViewDataBinding {
  /**
   * The variable is named viewModel, but its type is RegionSelectionItem.
   */
  @Bindable
  protected RegionSelectionItem mViewModel;

  /**
   * Row click listener variable. It is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Passes through only the base arguments, because no child views are bound by id.
   */
  protected RegionLanguageSettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, which clears the item variable.
   */
  public abstract void setViewModel(@Nullable RegionSelectionItem viewModel);

  public RegionSelectionItem getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static RegionLanguageSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once. An adapter would normally pass
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegionLanguageSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionLanguageSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegionLanguageSettingItemBinding>inflateInternal(inflater, R.layout.item_region_and_language_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegionLanguageSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent and no attachment.
    return ViewDataBinding.<RegionLanguageSettingItemBinding>inflateInternal(inflater, R.layout.item_region_and_language_setting, null, false, component);
  }

  public static RegionLanguageSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionLanguageSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_region_and_language_setting for the cast to hold.
    return (RegionLanguageSettingItemBinding)bind(component, view, R.layout.item_region_and_language_setting);
  }
}

/*
 * Binds the item_region_and_language_setting_description layout, carrying one String variable, the
 * title, and no view fields. The title goes in through the abstract setter, and the getter returns
 * the protected field, which is null until set. Static inflate overloads create the views, and
 * bind overloads wrap an already-inflated view. All go through ViewDataBinding with the same
 * layout id and, unless one is passed, DataBindingUtil's default component.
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

public abstract class RegionLanguageDescriptionBinding extends ViewDataBinding {
  /**
   * A plain String variable, not an observable, so a new title reaches the binding only through
   * setTitle.
   */
  @Bindable
  protected String mTitle;

  protected RegionLanguageDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static RegionLanguageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the attachToRoot flag is ignored and no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegionLanguageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegionLanguageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegionLanguageDescriptionBinding>inflateInternal(inflater, R.layout.item_region_and_language_setting_description, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegionLanguageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegionLanguageDescriptionBinding>inflateInternal(inflater, R.layout.item_region_and_language_setting_description, null, false, component);
  }

  public static RegionLanguageDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionLanguageDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RegionLanguageDescriptionBinding)bind(component, view, R.layout.item_region_and_language_setting_description);
  }
}

/*
 * Binds the item_landing_section layout, whose only exposed view is a LandingSectionView. It
 * declares no bindable variables, so it has no setters or getters. Callers inflate it or bind an
 * existing view and then work with landingSectionView directly. Each inflate and bind overload
 * resolves to ViewDataBinding with the same layout id; the shorter forms supply the default
 * component and, for inflate, a null root without attaching.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.commonlanding.views.LandingSectionView;

public abstract class LandingSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final LandingSectionView landingSectionView;

  /**
   * The section view is passed in and stored once in a final field, after the superclass has been
   * initialised.
   */
  protected LandingSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LandingSectionView landingSectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.landingSectionView = landingSectionView;
  }

  @NonNull
  public static LandingSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LandingSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LandingSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingSectionItemBinding>inflateInternal(inflater, R.layout.item_landing_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LandingSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the item detached, so the caller places the returned root in a parent.
    return ViewDataBinding.<LandingSectionItemBinding>inflateInternal(inflater, R.layout.item_landing_section, null, false, component);
  }

  public static LandingSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LandingSectionItemBinding)bind(component, view, R.layout.item_landing_section);
  }
}

/*
 * Declares the data-binding class for the native content page layout, whose one referenced view is
 * a ComposeView. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id, filling in DataBindingUtil's
 * default component when the caller passes none. The concrete subclass reads the views and hands
 * the ComposeView to the constructor. No variables are declared, so callers use the binding only
 * to reach rootComposeView.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class ActivityCxNativeContentPageBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView rootComposeView;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
   * observes no fields.
   */
  protected ActivityCxNativeContentPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView rootComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootComposeView = rootComposeView;
  }

  /**
   * Overloads without a component argument fill in DataBindingUtil's default component and
   * delegate to the deprecated forms below.
   */
  @NonNull
  public static ActivityCxNativeContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCxNativeContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout through inflateInternal, attaching to root only when attachToRoot is
   * true.
   */
  @NonNull
  @Deprecated
  public static ActivityCxNativeContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCxNativeContentPageBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.activity_cx_native_content_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCxNativeContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCxNativeContentPageBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.activity_cx_native_content_page, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityCxNativeContentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCxNativeContentPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCxNativeContentPageBinding)bind(component, view, com.jallenex.mobile.uicomponent.R.layout.activity_cx_native_content_page);
  }
}

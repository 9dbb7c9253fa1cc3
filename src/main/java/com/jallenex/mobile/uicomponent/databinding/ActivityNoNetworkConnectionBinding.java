/*
 * Declares the data-binding class for the no-network screen, exposing the retry button, an
 * included status bar layout and the header and message text views. Each static inflate and bind
 * overload passes the no-network layout id to ViewDataBinding, filling in DataBindingUtil's
 * default component when none is given. The concrete subclass supplies the views from its mapped
 * array and sets the retry button's text.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

@SuppressWarnings("unused")
public abstract class ActivityNoNetworkConnectionBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton ctaRetry;

  /**
   * Binding of an included layout rather than a plain view; the subclass builds it with
   * StatusBarBinding.bind from the mapped view, or passes null when that slot is empty.
   */
  @NonNull
  public final StatusBarBinding noNetworkHeader;

  @NonNull
  public final CustomTextView tvNoNetworkHeader;

  @NonNull
  public final CustomTextView tvNoNetworkMessage;

  /**
   * All four views arrive from the subclass, which reads them from its bindings array.
   */
  protected ActivityNoNetworkConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CXCtaButton ctaRetry, StatusBarBinding noNetworkHeader,
      CustomTextView tvNoNetworkHeader, CustomTextView tvNoNetworkMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaRetry = ctaRetry;
    this.noNetworkHeader = noNetworkHeader;
    this.tvNoNetworkHeader = tvNoNetworkHeader;
    this.tvNoNetworkMessage = tvNoNetworkMessage;
  }

  /**
   * Overloads without a component fill in DataBindingUtil's default component before delegating.
   */
  @NonNull
  public static ActivityNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through inflateInternal with this layout id, attaching to root only when attachToRoot
   * is true.
   */
  @NonNull
  @Deprecated
  public static ActivityNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoNetworkConnectionBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.activity_no_network_connection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNoNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoNetworkConnectionBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.activity_no_network_connection, null, false, component);
  }

  /**
   * Binds an already inflated no-network view using the default component.
   */
  public static ActivityNoNetworkConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoNetworkConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNoNetworkConnectionBinding)bind(component, view, com.jallenex.mobile.uicomponent.R.layout.activity_no_network_connection);
  }
}

/*
 * Binds the layout_session_expire_dialog layout as a holder of six view references: three
 * TextViews, a LinearLayout, a SocialLoginButtonSet and a plain View. It declares no bindable
 * variables, setters or getters. Any data or click handling must be applied directly to these
 * fields after one of the static inflate or bind factories returns the instance.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet;

public abstract class LayoutSessionExpireDialogBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so any click handling must be attached to it directly.
   */
  @NonNull
  public final TextView loginButton;

  /**
   * Typed as LinearLayout despite its rl prefix.
   */
  @NonNull
  public final LinearLayout rlContainer;

  /**
   * View class from the imported com.jallenex.cxauthsdk package, kept like the other views.
   */
  @NonNull
  public final SocialLoginButtonSet socialLoginButtonSet;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvLogoutButton;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewYellowBar;

  /**
   * The six views are stored once in the final fields in parameter order, and _localFieldCount
   * goes to ViewDataBinding.
   */
  protected LayoutSessionExpireDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loginButton, LinearLayout rlContainer,
      SocialLoginButtonSet socialLoginButtonSet, TextView titleTextView,
      TextView tvLogoutButton, View viewYellowBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.rlContainer = rlContainer;
    this.socialLoginButtonSet = socialLoginButtonSet;
    this.titleTextView = titleTextView;
    this.tvLogoutButton = tvLogoutButton;
    this.viewYellowBar = viewYellowBar;
  }

  @NonNull
  public static LayoutSessionExpireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, possibly null, is passed on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionExpireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to root. False with a non-null root only borrows layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_session_expire_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSessionExpireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSessionExpireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, and its layout_ attributes apply only after the caller
    // attaches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_session_expire_dialog, null, false, component);
  }

  public static LayoutSessionExpireDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSessionExpireDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a layout_session_expire_dialog hierarchy for the cast to hold.
    return (LayoutSessionExpireDialogBinding) ViewDataBinding.bind(component, view, R.layout.layout_session_expire_dialog);
  }
}

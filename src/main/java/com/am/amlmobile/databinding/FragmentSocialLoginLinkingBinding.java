/*
 * Holds the views of the fragment_social_login_linking layout and two bindable properties: a back
 * click listener and a SocialAccountLinkingViewModel. It is built from a view tree, either by
 * inflating the layout with an inflate overload or by wrapping an existing tree with bind. A
 * concrete subclass passes the seven views to the constructor and implements the two abstract
 * setters. The getters return the values those setters stored. Every overload that lacks a
 * component argument uses DataBindingUtil's default component and delegates to its deprecated
 * sibling.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.login.social.SocialAccountLinkingViewModel;

public abstract class FragmentSocialLoginLinkingBinding extends ViewDataBinding {
  /**
   * Each view field is final and declared non-null; it is assigned once from the constructor and
   * never reassigned.
   */
  @NonNull
  public final LinearLayout cvSocialInfoView;

  @NonNull
  public final EditText etMembership;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imChangePWInputType;

  /**
   * The forgot-password and forgot-username text views are separate fields, reachable without any
   * findViewById call.
   */
  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final TextView loginForgotUserName;

  @NonNull
  public final RelativeLayout navigationBar;

  @Bindable
  protected OnClickListener mOnBackClickListener;

  @Bindable
  protected SocialAccountLinkingViewModel mViewModel;

  /**
   * Only the first three arguments reach ViewDataBinding; the seven views are stored as given, in
   * field order.
   */
  protected FragmentSocialLoginLinkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cvSocialInfoView, EditText etMembership,
      EditText etPassword, ImageView imChangePWInputType, TextView loginForgotPassword,
      TextView loginForgotUserName, RelativeLayout navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSocialInfoView = cvSocialInfoView;
    this.etMembership = etMembership;
    this.etPassword = etPassword;
    this.imChangePWInputType = imChangePWInputType;
    this.loginForgotPassword = loginForgotPassword;
    this.loginForgotUserName = loginForgotUserName;
    this.navigationBar = navigationBar;
  }

  public abstract void setOnBackClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel; null is allowed.
   */
  public abstract void setViewModel(@Nullable SocialAccountLinkingViewModel viewModel);

  @Nullable
  public SocialAccountLinkingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSocialLoginLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, which is null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialLoginLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialLoginLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the binding's root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentSocialLoginLinkingBinding>inflateInternal(inflater, R.layout.fragment_social_login_linking, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSocialLoginLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; with true, the new tree becomes a child of root.
    return ViewDataBinding.<FragmentSocialLoginLinkingBinding>inflateInternal(inflater, R.layout.fragment_social_login_linking, root, attachToRoot, component);
  }

  public static FragmentSocialLoginLinkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialLoginLinkingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's binding is the one created for
    // fragment_social_login_linking.
    return (FragmentSocialLoginLinkingBinding) bind(component, view, R.layout.fragment_social_login_linking);
  }
}

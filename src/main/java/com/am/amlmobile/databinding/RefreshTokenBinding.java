/*
 * Ties fragment_refresh_token to a SocialLoginViewModel and a back-click listener, and exposes
 * five views: a LinearLayout, two EditTexts, an ImageView and the navigation bar. Instances come
 * from the static inflate or bind methods, which pass the layout id to the data-binding library.
 * View fields are final after construction. The two bindable variables go in through abstract
 * setters and come out through getters that return the fields as they stand.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.login.social.SocialLoginViewModel;

public abstract class RefreshTokenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvSocialInfoView;

  /**
   * Exposed directly, so its text can be read or changed without going through the view model.
   */
  @NonNull
  public final EditText etMembership;

  @NonNull
  public final EditText etPassword;

  /**
   * Held as a reference only; this class attaches nothing to it.
   */
  @NonNull
  public final ImageView imChangePWInputType;

  @NonNull
  public final RelativeLayout navigationBar;

  @Bindable
  protected SocialLoginViewModel mViewModel;

  /**
   * Null until assigned; getOnBackClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  /**
   * All five views arrive already found in the inflated layout and are fixed in final fields;
   * _localFieldCount goes to the base class.
   */
  protected RefreshTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvSocialInfoView, EditText etMembership, EditText etPassword,
      ImageView imChangePWInputType, RelativeLayout navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSocialInfoView = cvSocialInfoView;
    this.etMembership = etMembership;
    this.etPassword = etPassword;
    this.imChangePWInputType = imChangePWInputType;
    this.navigationBar = navigationBar;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setViewModel(@Nullable SocialLoginViewModel viewModel);

  @Nullable
  public SocialLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefreshTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot false leaves root only supplying layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefreshTokenBinding>inflateInternal(inflater, R.layout.fragment_refresh_token, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RefreshTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefreshTokenBinding>inflateInternal(inflater, R.layout.fragment_refresh_token, root, attachToRoot, component);
  }

  public static RefreshTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // Same layout id as inflate, so a view from this layout is bound as this type.
    return (RefreshTokenBinding)bind(component, view, R.layout.fragment_refresh_token);
  }
}

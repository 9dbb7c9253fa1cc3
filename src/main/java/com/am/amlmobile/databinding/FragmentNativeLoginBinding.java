/*
 * Exposes the views of the fragment_native_login layout, which include two text inputs, a password
 * input-type icon and two text links, and holds a LoginViewModel and a back listener. The concrete
 * subclass supplies the views through the constructor and implements setOnBackClickListener and
 * setViewModel. The getters only return the fields those setters fill. Callers create the binding
 * with inflate, or attach it to an existing view with bind. The short overloads add
 * DataBindingUtil's default component and call the deprecated forms.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.login.social.LoginViewModel;

public abstract class FragmentNativeLoginBinding extends ViewDataBinding {
  /**
   * The input and text views are final, declared non-null, and set once in the constructor.
   */
  @NonNull
  public final EditText etMembership;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imChangePWInputType;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final TextView tvForgorPassword;

  @NonNull
  public final TextView tvForgotUserName;

  @Bindable
  protected OnClickListener mOnBackClickListener;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores the six views
   * exactly as passed.
   */
  protected FragmentNativeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMembership, EditText etPassword, ImageView imChangePWInputType,
      RelativeLayout navigationBar, TextView tvForgorPassword, TextView tvForgotUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMembership = etMembership;
    this.etPassword = etPassword;
    this.imChangePWInputType = imChangePWInputType;
    this.navigationBar = navigationBar;
    this.tvForgorPassword = tvForgorPassword;
    this.tvForgotUserName = tvForgotUserName;
  }

  public abstract void setOnBackClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  /**
   * Accepts null, in which case getViewModel returns null afterwards.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNativeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNativeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNativeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a root view that is not attached to any container.
    return ViewDataBinding.<FragmentNativeLoginBinding>inflateInternal(inflater, R.layout.fragment_native_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNativeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentNativeLoginBinding>inflateInternal(inflater, R.layout.fragment_native_login, root, attachToRoot, component);
  }

  public static FragmentNativeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNativeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's binding having been created for fragment_native_login.
    return (FragmentNativeLoginBinding) bind(component, view, R.layout.fragment_native_login);
  }
}

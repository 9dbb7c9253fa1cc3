/*
 * Data binding of the sign-in module's layout fragment_otp (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/fragment_otp_0").
 * The one-time-code page: its container, text, code field, resend and other-ways links.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel;
import com.jallenex.mobile.uicomponent.CXOtpCodeField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

/**
 * Abstract base holding the five id'd views and the view model, while FragmentOtpBindingImpl
 * supplies the dirty tracking and the setter; the static inflate and bind methods return whatever
 * DataBindingUtil builds for R.layout.fragment_otp.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final CXOtpCodeField otpField;

  @NonNull
  public final CXLrpLink tvResendOtp;

  @NonNull
  public final CXLrpLink tvAlternate;

  /**
   * Written by the subclass's setViewModel; null before one is set or after null is passed.
   */
  @Nullable
  protected OtpViewModel mViewModel;

  /**
   * FragmentOtpBindingImpl implements this by storing mViewModel, setting dirty bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable OtpViewModel viewModel);

  @Nullable
  public OtpViewModel getViewModel() {
    // Returns the last model set, or null if none has been.
    return mViewModel;
  }

  /**
   * Takes the views already resolved by the subclass, so this class never scans the view tree
   * itself; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clContainer, TextView tvDescription, CXOtpCodeField otpField, CXLrpLink tvResendOtp, CXLrpLink tvAlternate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.tvDescription = tvDescription;
    this.otpField = otpField;
    this.tvResendOtp = tvResendOtp;
    this.tvAlternate = tvAlternate;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The declared type is abstract, so the cast inside inflateInternal targets the subclass
    // DataBindingUtil creates for this layout.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View view) {
    return (FragmentOtpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_otp);
  }
}

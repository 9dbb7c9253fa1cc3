/*
 * Holds the views of the cx_cta_radio_button layout as final fields: a Lottie animation view, the
 * radio button text, and an error container with its error text. A subclass constructor sets them
 * once. The static inflate and bind methods resolve the concrete binding by layout id through
 * ViewDataBinding and the default binding component.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

/** Binding of layout cx_cta_radio_button. */
public abstract class CxCtaRadioButtonBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavRadioButton;

  @NonNull
  public final android.widget.LinearLayout llErrorContainer;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvErrorText;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvRadioButtonText;

  /**
   * The views arrive in parameter order, and _localFieldCount tells the base how many observable
   * fields to track.
   */
  protected CxCtaRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView lavRadioButton,
      android.widget.LinearLayout llErrorContainer,
      com.jallenex.mobile.uicomponent.CustomTextView tvErrorText,
      com.jallenex.mobile.uicomponent.CustomTextView tvRadioButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavRadioButton = lavRadioButton;
    this.llErrorContainer = llErrorContainer;
    this.tvErrorText = tvErrorText;
    this.tvRadioButtonText = tvRadioButtonText;
  }

  @NonNull
  public static CxCtaRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, the inflated view's XML layout params are dropped; with attachToRoot true,
    // it is also added to root.
    return ViewDataBinding.<CxCtaRadioButtonBinding>inflateInternal(inflater, R.layout.cx_cta_radio_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxCtaRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<CxCtaRadioButtonBinding>inflateInternal(inflater, R.layout.cx_cta_radio_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxCtaRadioButtonBinding bind(@NonNull View view) {
    // The view should be the root of a cx_cta_radio_button inflation, because the binding is
    // looked up by that layout id.
    return (CxCtaRadioButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_cta_radio_button);
  }
}

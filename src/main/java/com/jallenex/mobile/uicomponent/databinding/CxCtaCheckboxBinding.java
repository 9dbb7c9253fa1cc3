/*
 * Holds the views of the cx_cta_checkbox layout as final fields: a Lottie animation view, the
 * checkbox text, and an error container with its error text. A subclass constructor fills them
 * once. The static inflate and bind methods go through ViewDataBinding with the default binding
 * component, so callers get the concrete binding for this layout without naming it.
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

/** Binding of layout cx_cta_checkbox. */
public abstract class CxCtaCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavCb;

  @NonNull
  public final android.widget.LinearLayout liCbErrorContainer;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvCbError;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvCheckbox;

  /**
   * _localFieldCount is how many observable fields the binding watches; the implementation passes
   * 0.
   */
  protected CxCtaCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView lavCb,
      android.widget.LinearLayout liCbErrorContainer,
      com.jallenex.mobile.uicomponent.CustomTextView tvCbError,
      com.jallenex.mobile.uicomponent.CustomTextView tvCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavCb = lavCb;
    this.liCbErrorContainer = liCbErrorContainer;
    this.tvCbError = tvCbError;
    this.tvCheckbox = tvCheckbox;
  }

  @NonNull
  public static CxCtaCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root; with a null root, the root
    // view's layout params from the XML are not applied.
    return ViewDataBinding.<CxCtaCheckboxBinding>inflateInternal(inflater, R.layout.cx_cta_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxCtaCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CxCtaCheckboxBinding>inflateInternal(inflater, R.layout.cx_cta_checkbox, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxCtaCheckboxBinding bind(@NonNull View view) {
    // Finds the binding by this layout id, so the view should be the root of a cx_cta_checkbox
    // inflation.
    return (CxCtaCheckboxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_cta_checkbox);
  }
}

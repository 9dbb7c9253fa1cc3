/*
 * Ties the layout_air_partner_details_what_you_can_earn layout to a single click-listener variable
 * named for a calculator. The static inflate overloads create new views and bind them, while the
 * bind overloads wrap a view already inflated from that layout. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id. The getter reads the
 * protected field, and writing goes through the abstract setter.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class AirPartnerWhatYouCanEarnBinding extends ViewDataBinding {
  /**
   * Holds the listener last handed to the binding; it stays null until a value is set, so the
   * getter returns null before then.
   */
  @Bindable
  protected View.OnClickListener mOnClickCalculatorListener;

  protected AirPartnerWhatYouCanEarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding class decides how the value is stored and pushed into the
   * views.
   */
  public abstract void setOnClickCalculatorListener(
      @Nullable View.OnClickListener onClickCalculatorListener);

  @Nullable
  public View.OnClickListener getOnClickCalculatorListener() {
    return mOnClickCalculatorListener;
  }

  @NonNull
  public static AirPartnerWhatYouCanEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component. With a null root, attachToRoot is
    // ignored and the layout params of the XML root are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirPartnerWhatYouCanEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirPartnerWhatYouCanEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AirPartnerWhatYouCanEarnBinding>inflateInternal(inflater, R.layout.layout_air_partner_details_what_you_can_earn, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AirPartnerWhatYouCanEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AirPartnerWhatYouCanEarnBinding>inflateInternal(inflater, R.layout.layout_air_partner_details_what_you_can_earn, null, false, component);
  }

  public static AirPartnerWhatYouCanEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirPartnerWhatYouCanEarnBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AirPartnerWhatYouCanEarnBinding)bind(component, view, R.layout.layout_air_partner_details_what_you_can_earn);
  }
}

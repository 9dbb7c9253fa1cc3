/*
 * Binds one fare-class row in the item_aec_fare_class layout, exposing its miles text, fare-class
 * label and separator views. It also carries two variables, a click listener and a
 * FareClassItemViewModel. Callers inflate a row or bind an existing row view, then set the
 * variables, and the getters only read back the protected fields. All four factory overloads route
 * to ViewDataBinding with the same layout id; the shorter ones fill in the default component and,
 * for inflate, a null root without attaching.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.view.MilesAmountTextView;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.FareClassItemViewModel;

public abstract class AirlineFareClassBinding extends ViewDataBinding {
  @NonNull
  public final MilesAmountTextView matvMilesEarned;

  @NonNull
  public final TextView tvFareClass;

  @NonNull
  public final View viewSeparator;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected FareClassItemViewModel mViewModel;

  protected AirlineFareClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MilesAmountTextView matvMilesEarned, TextView tvFareClass, View viewSeparator) {
    // The superclass must be initialised before the view fields are assigned. The views arrive as
    // parameters, so the constructor does no lookup of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.matvMilesEarned = matvMilesEarned;
    this.tvFareClass = tvFareClass;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable FareClassItemViewModel viewModel);

  @Nullable
  public FareClassItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AirlineFareClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirlineFareClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirlineFareClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AirlineFareClassBinding>inflateInternal(inflater, R.layout.item_aec_fare_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AirlineFareClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row is created detached and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<AirlineFareClassBinding>inflateInternal(inflater, R.layout.item_aec_fare_class, null, false, component);
  }

  public static AirlineFareClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirlineFareClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (AirlineFareClassBinding)bind(component, view, R.layout.item_aec_fare_class);
  }
}

/*
 * Ties the item_aec_airport_list layout to an AirportItemViewModel and a click listener. Instances
 * come only from the static inflate and bind methods, which pass the layout resource to the
 * data-binding library and cast the result to this type. The constructor fixes the three view
 * references once. The two bindable variables go in through abstract setters, whose bodies a
 * concrete subclass supplies, and come back out through plain getters.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportItemViewModel;

public abstract class AecAirportListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAirportInfo;

  @NonNull
  public final TextView textViewAirport;

  @NonNull
  public final View viewSeparator;

  /**
   * Starts null, and getViewModel returns it unchanged, so readers must allow for null until a
   * value has been stored.
   */
  @Bindable
  protected AirportItemViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives views already found in the inflated layout; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected AecAirportListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAirportInfo, TextView textViewAirport, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAirportInfo = llAirportInfo;
    this.textViewAirport = textViewAirport;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable AirportItemViewModel viewModel);

  @Nullable
  public AirportItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AecAirportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload. With attachToRoot true
    // the new view is added to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AecAirportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must place the returned
    // root view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AecAirportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AecAirportListItemBinding>inflateInternal(inflater, R.layout.item_aec_airport_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AecAirportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AecAirportListItemBinding>inflateInternal(inflater, R.layout.item_aec_airport_list, root, attachToRoot, component);
  }

  public static AecAirportListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AecAirportListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This layout id must match the one inflate uses, since the library picks the binding class
    // from it.
    return (AecAirportListItemBinding)bind(component, view, R.layout.item_aec_airport_list);
  }
}

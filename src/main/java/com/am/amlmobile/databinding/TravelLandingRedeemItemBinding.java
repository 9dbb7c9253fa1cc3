/*
 * Ties item_travel_landing_redeem to a RedeemItemViewModel and a click listener, and exposes one
 * ImageView. Instances come from the static inflate and bind methods, which pass the layout id to
 * the data-binding library. The image view is fixed in a final field at construction. The two
 * bindable variables go in through abstract setters and come back through getters that return the
 * protected fields unchanged.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.travel.redeem.RedeemItemViewModel;

public abstract class TravelLandingRedeemItemBinding extends ViewDataBinding {
  /**
   * Held as a reference only; this class loads nothing into it.
   */
  @NonNull
  public final ImageView ivLogo;

  @Bindable
  protected RedeemItemViewModel mViewModel;

  /**
   * Null until assigned; getOnClickListener returns it as is.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The image view arrives already found in the inflated layout; _localFieldCount goes to the base
   * class.
   */
  protected TravelLandingRedeemItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable RedeemItemViewModel viewModel);

  @Nullable
  public RedeemItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TravelLandingRedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot false leaves root only supplying layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TravelLandingRedeemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TravelLandingRedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TravelLandingRedeemItemBinding>inflateInternal(inflater, R.layout.item_travel_landing_redeem, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TravelLandingRedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TravelLandingRedeemItemBinding>inflateInternal(inflater, R.layout.item_travel_landing_redeem, root, attachToRoot, component);
  }

  public static TravelLandingRedeemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelLandingRedeemItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Same layout id as inflate, so both paths bind this layout.
    return (TravelLandingRedeemItemBinding)bind(component, view, R.layout.item_travel_landing_redeem);
  }
}

/*
 * Declares the binding for the earn/redeem tab layout. It holds the two tab TextViews plus a
 * bindable view model and two tab click listeners, and its abstract setters leave it to a subclass
 * to apply them. Every inflate and bind overload resolves to the same layout resource, and the
 * shorter forms fill in DataBindingUtil's default component.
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
import com.am.amlmobile.pillars.air.viewmodel.AirSearchViewModel;

public abstract class AirPartnerDetailsEarnRedeemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvRedeem;

  @Bindable
  protected AirSearchViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mOnClickeEarnTab;

  @Bindable
  protected View.OnClickListener mOnClickeRedeemTab;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields the
   * subclass uses; the two views are stored as given and are final.
   */
  protected AirPartnerDetailsEarnRedeemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvEarn, TextView tvRedeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEarn = tvEarn;
    this.tvRedeem = tvRedeem;
  }

  public abstract void setViewModel(@Nullable AirSearchViewModel viewModel);

  @Nullable
  public AirSearchViewModel getViewModel() {
    // Returns the bound view model, or null until one has been assigned.
    return mViewModel;
  }

  public abstract void setOnClickeEarnTab(@Nullable View.OnClickListener onClickeEarnTab);

  @Nullable
  public View.OnClickListener getOnClickeEarnTab() {
    return mOnClickeEarnTab;
  }

  public abstract void setOnClickeRedeemTab(@Nullable View.OnClickListener onClickeRedeemTab);

  @Nullable
  public View.OnClickListener getOnClickeRedeemTab() {
    return mOnClickeRedeemTab;
  }

  @NonNull
  public static AirPartnerDetailsEarnRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirPartnerDetailsEarnRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirPartnerDetailsEarnRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AirPartnerDetailsEarnRedeemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_air_partner_details_earn_redeem, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AirPartnerDetailsEarnRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view itself.
    return (AirPartnerDetailsEarnRedeemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_air_partner_details_earn_redeem, null, false, component);
  }

  @NonNull
  public static AirPartnerDetailsEarnRedeemBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirPartnerDetailsEarnRedeemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was built from this layout resource.
    return (AirPartnerDetailsEarnRedeemBinding)bind(component, view, R.layout.layout_air_partner_details_earn_redeem);
  }
}

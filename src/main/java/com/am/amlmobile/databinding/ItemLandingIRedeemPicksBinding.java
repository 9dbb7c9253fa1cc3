/*
 * Declares the binding for item_landing_i_redeem_picks, with two bindable variables (a click
 * listener and a ProductItemState) and no public view references. The setters are abstract and
 * implemented by a subclass, and the getters read back the stored fields, which are null until
 * set. The static inflate and bind methods are the entry points, and each short form delegates to
 * the overload that takes a component.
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
import com.am.amlmobile.productstate.ProductItemState;

public abstract class ItemLandingIRedeemPicksBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected ProductItemState mViewModel;

  /**
   * _localFieldCount passes through unchanged to ViewDataBinding. No view references are taken, so
   * callers reach child views only through the root.
   */
  protected ItemLandingIRedeemPicksBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable ProductItemState viewModel);

  @Nullable
  public ProductItemState getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemLandingIRedeemPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. The three-argument form lets a parent
    // supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLandingIRedeemPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLandingIRedeemPicksBinding>inflateInternal(inflater, R.layout.item_landing_i_redeem_picks, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLandingIRedeemPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLandingIRedeemPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the item comes back detached for the caller to
    // add.
    return ViewDataBinding.<ItemLandingIRedeemPicksBinding>inflateInternal(inflater, R.layout.item_landing_i_redeem_picks, null, false, component);
  }

  @NonNull
  public static ItemLandingIRedeemPicksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLandingIRedeemPicksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id, because the library resolves the binding class registered
    // for item_landing_i_redeem_picks.
    return (ItemLandingIRedeemPicksBinding)bind(component, view, R.layout.item_landing_i_redeem_picks);
  }
}

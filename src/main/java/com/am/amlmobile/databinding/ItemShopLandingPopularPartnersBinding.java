/*
 * Declares the binding for item_shop_landing_popular_partners, which holds a click listener and a
 * PartnerItemState as bindable variables and has no public view references. The abstract setters
 * are implemented by a subclass, and the getters read back the stored fields. Callers create an
 * instance through the static inflate factories or attach one to an existing view with bind.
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
import com.am.amlmobile.productstate.PartnerItemState;

public abstract class ItemShopLandingPopularPartnersBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Null until setViewModel is called; getViewModel returns it as it is.
   */
  @Bindable
  protected PartnerItemState mViewModel;

  protected ItemShopLandingPopularPartnersBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable PartnerItemState viewModel);

  @Nullable
  public PartnerItemState getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemShopLandingPopularPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form fills in DataBindingUtil's default component before calling the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopLandingPopularPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemShopLandingPopularPartnersBinding>inflateInternal(inflater, R.layout.item_shop_landing_popular_partners, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopLandingPopularPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopLandingPopularPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches the view nowhere.
    return ViewDataBinding.<ItemShopLandingPopularPartnersBinding>inflateInternal(inflater, R.layout.item_shop_landing_popular_partners, null, false, component);
  }

  @NonNull
  public static ItemShopLandingPopularPartnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopLandingPopularPartnersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so the view must be this
    // layout's root.
    return (ItemShopLandingPopularPartnersBinding)bind(component, view, R.layout.item_shop_landing_popular_partners);
  }
}

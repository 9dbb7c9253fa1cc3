/*
 * Ties item_landing_offer_filter to a CategoryViewModel and a click listener, with no view fields
 * exposed. Static inflate and bind methods are the only way in. The short overloads add the
 * default component and defer to ones that pass the layout id to the data-binding library. Values
 * go in through abstract setters and come back through getters that return the protected fields
 * unchanged.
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
import com.am.amlmobile.offerlisting.viewmodels.CategoryViewModel;

public abstract class LandingOfferFilterItemBinding extends ViewDataBinding {
  @Bindable
  protected CategoryViewModel mViewModel;

  /**
   * Null until assigned, and getOnClickListener returns it as is.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Only the root and the observable-field count are passed, as no child views are kept.
   */
  protected LandingOfferFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel viewModel);

  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LandingOfferFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot false, root only gives layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LandingOfferFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingOfferFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LandingOfferFilterItemBinding>inflateInternal(inflater, R.layout.item_landing_offer_filter, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LandingOfferFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LandingOfferFilterItemBinding>inflateInternal(inflater, R.layout.item_landing_offer_filter, root, attachToRoot, component);
  }

  public static LandingOfferFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingOfferFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so both paths bind this layout.
    return (LandingOfferFilterItemBinding)bind(component, view, R.layout.item_landing_offer_filter);
  }
}

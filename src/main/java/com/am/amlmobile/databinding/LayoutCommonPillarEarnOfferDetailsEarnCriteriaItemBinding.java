/*
 * Binds the layout_common_pillar_earn_offer_details_earn_criteria_item layout through a single
 * bindable EarnCriteriaViewModel and keeps no view references. ViewDataBinding builds the instance
 * from the static inflate or bind factories. The view model enters through the abstract setter,
 * which a concrete subclass implements, and the getter returns it, null until set. Code that needs
 * a child view must find it from getRoot().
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
import com.am.amlmobile.pillars.offerdetail.earn.EarnCriteriaViewModel;

public abstract class LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding extends ViewDataBinding {
  /**
   * The class's only state beyond the base class. It is written solely through setViewModel.
   */
  @Bindable
  protected EarnCriteriaViewModel mViewModel;

  /**
   * Takes no view arguments, since the binding exposes no child views; only _localFieldCount and
   * the root reach ViewDataBinding.
   */
  protected LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EarnCriteriaViewModel viewModel);

  @Nullable
  public EarnCriteriaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the root to root. False with a non-null root only borrows layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_earn_offer_details_earn_criteria_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the caller must add the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_earn_offer_details_earn_criteria_item, null, false, component);
  }

  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding bind(
      @NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_common_pillar_earn_offer_details_earn_criteria_item
    // hierarchy for the cast to hold.
    return (LayoutCommonPillarEarnOfferDetailsEarnCriteriaItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_common_pillar_earn_offer_details_earn_criteria_item);
  }
}

/*
 * Binds the layout_common_pillar_earn_offer_details_earn_criteria_remark layout to a CardViewModel
 * from the earn offer-detail package, which is a different type from the CardViewModel imported
 * elsewhere under redeem. It holds no view references, so the model is its only state. A concrete
 * subclass implements setViewModel, and getViewModel returns the stored model. Callers create the
 * binding with an inflate overload or attach it to an existing view with bind. Each overload
 * without a component argument fills in the default component.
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
import com.am.amlmobile.pillars.offerdetail.earn.CardViewModel;

public abstract class LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; the field is protected so the subclass can assign it.
   */
  @Bindable
  protected CardViewModel mViewModel;

  /**
   * Without named views, the constructor only forwards the component, root and local field count.
   */
  protected LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable CardViewModel viewModel);

  @Nullable
  public CardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component passed on here is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding>inflateInternal(inflater, R.layout.layout_common_pillar_earn_offer_details_earn_criteria_remark, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding>inflateInternal(inflater, R.layout.layout_common_pillar_earn_offer_details_earn_criteria_remark, root, attachToRoot, component);
  }

  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to the earn criteria remark layout.
    return (LayoutCommonPillarEarnOfferDetailsEarnCriteriaRemarkBinding) bind(component, view, R.layout.layout_common_pillar_earn_offer_details_earn_criteria_remark);
  }
}

/*
 * Ties layout_common_pillar_product_details_spending_requirements to a SpendingCriteriaViewModel,
 * its only bindable variable; there is no listener and no view field. Callers get instances
 * through the static inflate or bind methods, which pass the layout id to the data-binding
 * library. They then supply data through the abstract setViewModel and read it back with
 * getViewModel.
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
import com.am.amlmobile.pillars.partnerdetail2.SpendingCriteriaViewModel;

public abstract class CommonPillarProductDetailsSpendingRequirementsBinding extends ViewDataBinding {
  /**
   * Sole bindable value; null until assigned, and getViewModel returns it unchanged.
   */
  @Bindable
  protected SpendingCriteriaViewModel mViewModel;

  /**
   * No view arguments beyond the root, since no child view is exposed.
   */
  protected CommonPillarProductDetailsSpendingRequirementsBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SpendingCriteriaViewModel viewModel);

  @Nullable
  public SpendingCriteriaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonPillarProductDetailsSpendingRequirementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; with attachToRoot false, root only supplies layout params for
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPillarProductDetailsSpendingRequirementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPillarProductDetailsSpendingRequirementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout id as the bind overload below; changing one without the other would make the two
    // paths bind different layouts.
    return ViewDataBinding.<CommonPillarProductDetailsSpendingRequirementsBinding>inflateInternal(inflater, R.layout.layout_common_pillar_product_details_spending_requirements, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CommonPillarProductDetailsSpendingRequirementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPillarProductDetailsSpendingRequirementsBinding>inflateInternal(inflater, R.layout.layout_common_pillar_product_details_spending_requirements, root, attachToRoot, component);
  }

  public static CommonPillarProductDetailsSpendingRequirementsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component; the view must come from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPillarProductDetailsSpendingRequirementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonPillarProductDetailsSpendingRequirementsBinding)bind(component, view, R.layout.layout_common_pillar_product_details_spending_requirements);
  }
}

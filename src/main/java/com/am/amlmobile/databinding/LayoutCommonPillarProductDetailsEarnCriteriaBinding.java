/*
 * Binds the layout_common_pillar_product_details_earn_criteria layout to an EarnContentModel,
 * which the code stores in a field named mViewModel. No views are exposed, so the model is the
 * binding's only state. A concrete subclass implements setViewModel, and the getter returns what
 * was stored. Instances come from inflate, which creates the view tree, or from bind, which wraps
 * an existing tree. The short overloads use DataBindingUtil's default component.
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
import com.am.amlmobile.pillars.partnerdetail2.EarnContentModel;

public abstract class LayoutCommonPillarProductDetailsEarnCriteriaBinding extends ViewDataBinding {
  /**
   * Starts null and is written only by the subclass setter.
   */
  @Bindable
  protected EarnContentModel mViewModel;

  /**
   * No views are referenced, so only the component, root and local field count reach
   * ViewDataBinding.
   */
  protected LayoutCommonPillarProductDetailsEarnCriteriaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass; null is allowed and is what getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable EarnContentModel viewModel);

  @Nullable
  public EarnContentModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonPillarProductDetailsEarnCriteriaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonPillarProductDetailsEarnCriteriaBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarProductDetailsEarnCriteriaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the root view comes back detached.
    return ViewDataBinding.<LayoutCommonPillarProductDetailsEarnCriteriaBinding>inflateInternal(inflater, R.layout.layout_common_pillar_product_details_earn_criteria, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarProductDetailsEarnCriteriaBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root before returning.
    return ViewDataBinding.<LayoutCommonPillarProductDetailsEarnCriteriaBinding>inflateInternal(inflater, R.layout.layout_common_pillar_product_details_earn_criteria, root, attachToRoot, component);
  }

  public static LayoutCommonPillarProductDetailsEarnCriteriaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarProductDetailsEarnCriteriaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views bound to layout_common_pillar_product_details_earn_criteria.
    return (LayoutCommonPillarProductDetailsEarnCriteriaBinding) bind(component, view, R.layout.layout_common_pillar_product_details_earn_criteria);
  }
}

/*
 * Binds the layout_common_pillar_partner_details_promotion_section layout, keeping a ViewPager and
 * a CirclePageIndicator reference and one bindable PromotionListViewModel. The static factories
 * create the instance through ViewDataBinding, which passes both views to the protected
 * constructor. The view model is written by an abstract setter that a concrete subclass implements
 * and read back by the getter, null until set. The two views are separate fields; this class holds
 * no link between the indicator and the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator;
import com.am.amlmobile.pillars.partnerdetail.PromotionListViewModel;

public abstract class LayoutCommonPillarPartnerDetailsPromotionSectionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and fixed for the binding's lifetime.
   */
  @NonNull
  public final CirclePageIndicator pageIndicator;

  /**
   * androidx.viewpager ViewPager; the pages it shows come from whatever adapter is set on it.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected PromotionListViewModel mViewModel;

  /**
   * Forwards _localFieldCount to ViewDataBinding and stores both views in parameter order.
   */
  protected LayoutCommonPillarPartnerDetailsPromotionSectionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CirclePageIndicator pageIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Accepts null per its annotation; getViewModel returns the same reference afterwards.
   */
  public abstract void setViewModel(@Nullable PromotionListViewModel viewModel);

  @Nullable
  public PromotionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonPillarPartnerDetailsPromotionSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, possibly null, is passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarPartnerDetailsPromotionSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the root to root. False with a non-null root only uses its layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_partner_details_promotion_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonPillarPartnerDetailsPromotionSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarPartnerDetailsPromotionSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned with no parent, so the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_partner_details_promotion_section, null, false, component);
  }

  public static LayoutCommonPillarPartnerDetailsPromotionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarPartnerDetailsPromotionSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a layout_common_pillar_partner_details_promotion_section hierarchy
    // for the cast to hold.
    return (LayoutCommonPillarPartnerDetailsPromotionSectionBinding) ViewDataBinding.bind(component, view, R.layout.layout_common_pillar_partner_details_promotion_section);
  }
}

/*
 * Binds the partner-details product section layout, a ViewPager with a CirclePageIndicator, to a
 * ProductListViewModel. The model is kept in mViewModel and read back through getViewModel, while
 * the abstract setViewModel leaves it to a concrete binding to decide how a new model reaches the
 * pager. The short bind and inflate overloads supply the default component and defer to the
 * deprecated overloads, which pass the layout id to the base class.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator;
import com.am.amlmobile.pillars.partnerdetail.ProductListViewModel;

public abstract class CommonPillarPartnerDetailsProductSectionBinding extends ViewDataBinding {

  public final CirclePageIndicator pageIndicator;

  public final ViewPager viewPager;

  protected ProductListViewModel mViewModel;

  protected CommonPillarPartnerDetailsProductSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePageIndicator pageIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  public static CommonPillarPartnerDetailsProductSectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonPillarPartnerDetailsProductSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * getViewModel returns whatever a concrete setter stored in mViewModel, or null if nothing was
   * stored.
   */
  public abstract void setViewModel(ProductListViewModel viewModel);

  public ProductListViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static CommonPillarPartnerDetailsProductSectionBinding bind(View view, Object component) {
    return (CommonPillarPartnerDetailsProductSectionBinding)bind(component, view, R.layout.layout_common_pillar_partner_details_product_section);
  }

  @Deprecated
  public static CommonPillarPartnerDetailsProductSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CommonPillarPartnerDetailsProductSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_partner_details_product_section, root, attachToRoot, component);
  }

  public static CommonPillarPartnerDetailsProductSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPillarPartnerDetailsProductSectionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return (CommonPillarPartnerDetailsProductSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_pillar_partner_details_product_section, null, false, component);
  }
}

/*
 * Binds layout layout_common_pillar_earn_offer_banner_item to a single image view model and keeps
 * no view references, so its views are reached only through the root. The view model is written by
 * the abstract setter and read by getViewModel. Instances come from the static inflate methods or
 * from bind on an already inflated view, each ending in a ViewDataBinding call with a binding
 * component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel;

public abstract class LayoutCommonPillarEarnOfferBannerItemBinding extends ViewDataBinding {
  /**
   * The only state this binding adds; this class never assigns it, so it reflects whatever
   * setViewModel stored.
   */
  protected ImageViewModel mViewModel;

  /**
   * With no view fields or nested bindings, the constructor only forwards the root and field count
   * to ViewDataBinding.
   */
  protected LayoutCommonPillarEarnOfferBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ImageViewModel viewModel);

  public ImageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the banner to root; false uses root only for layout parameters.
   */
  public static LayoutCommonPillarEarnOfferBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static LayoutCommonPillarEarnOfferBannerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarEarnOfferBannerItemBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutCommonPillarEarnOfferBannerItemBinding>inflateInternal(inflater, com.am.R.layout.layout_common_pillar_earn_offer_banner_item, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutCommonPillarEarnOfferBannerItemBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutCommonPillarEarnOfferBannerItemBinding>inflateInternal(inflater, com.am.R.layout.layout_common_pillar_earn_offer_banner_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with the default component.
   */
  public static LayoutCommonPillarEarnOfferBannerItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarEarnOfferBannerItemBinding bind(View view,
      Object component) {
    // The layout id picks the binding that ViewDataBinding creates, so a view from another layout
    // would not produce this type.
    return (LayoutCommonPillarEarnOfferBannerItemBinding)bind(component, view, com.am.R.layout.layout_common_pillar_earn_offer_banner_item);
  }
}

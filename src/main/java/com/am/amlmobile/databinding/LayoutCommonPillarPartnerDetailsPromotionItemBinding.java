/*
 * Holds three views of layout layout_common_pillar_partner_details_promotion_item, two images and
 * viewYellowBar, along with a click listener and a PromotionCardModel kept as the view model. View
 * references are fixed at construction, while the listener and model are written only through
 * abstract setters and read by plain getters. Instances come from the static inflate methods,
 * which create the layout, or from bind, which wraps an existing view; the overloads without a
 * component pass the default one to a @Deprecated overload that calls ViewDataBinding.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.partnerdetail.PromotionCardModel;

public abstract class LayoutCommonPillarPartnerDetailsPromotionItemBinding extends ViewDataBinding {
  public final ImageView coinImageView;

  public final ImageView promotionImageView;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  public final View viewYellowBar;

  /**
   * Stored only by setOnClickListener; getOnClickListener returns that stored value and nothing
   * else.
   */
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Named mViewModel although its type is PromotionCardModel; setViewModel and getViewModel use
   * that type.
   */
  protected PromotionCardModel mViewModel;

  /**
   * Only the three views are kept; nothing is registered as a contained binding.
   */
  protected LayoutCommonPillarPartnerDetailsPromotionItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView coinImageView, ImageView promotionImageView,
      View viewYellowBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinImageView = coinImageView;
    this.promotionImageView = promotionImageView;
    this.viewYellowBar = viewYellowBar;
  }

  public abstract void setOnClickListener(android.view.View.OnClickListener onClickListener);

  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(PromotionCardModel viewModel);

  public PromotionCardModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the card is added to root; otherwise root only provides layout
   * parameters.
   */
  public static LayoutCommonPillarPartnerDetailsPromotionItemBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, via the component-taking overload.
   */
  public static LayoutCommonPillarPartnerDetailsPromotionItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarPartnerDetailsPromotionItemBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutCommonPillarPartnerDetailsPromotionItemBinding>inflateInternal(inflater, com.am.R.layout.layout_common_pillar_partner_details_promotion_item, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutCommonPillarPartnerDetailsPromotionItemBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutCommonPillarPartnerDetailsPromotionItemBinding>inflateInternal(inflater, com.am.R.layout.layout_common_pillar_partner_details_promotion_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout using the default component.
   */
  public static LayoutCommonPillarPartnerDetailsPromotionItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarPartnerDetailsPromotionItemBinding bind(View view,
      Object component) {
    // The cast holds only when the view's layout is
    // layout_common_pillar_partner_details_promotion_item.
    return (LayoutCommonPillarPartnerDetailsPromotionItemBinding)bind(component, view, com.am.R.layout.layout_common_pillar_partner_details_promotion_item);
  }
}

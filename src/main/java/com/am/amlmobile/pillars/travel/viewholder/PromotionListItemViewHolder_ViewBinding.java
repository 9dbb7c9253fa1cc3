/*
 * Connects a PromotionListItemViewHolder to its card layout. Seven views are looked up by id into
 * the holder's fields, and the content area gets a click listener that calls
 * promotionOnClickEvent. The clicked view is also kept here, so unbind can remove its listener
 * after the holder's fields are cleared.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class PromotionListItemViewHolder_ViewBinding implements Unbinder{

  private PromotionListItemViewHolder target;
  /**
   * Holds the content area separately, so its listener can still be removed after the holder's
   * field is nulled.
   */
  private View contentView;
  public PromotionListItemViewHolder_ViewBinding(PromotionListItemViewHolder target, View source) {
    this.target = target;

    // One lookup serves both the field and the click method, so the failure message names both if
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.rl_promotion_content, "field 'mRlPromotionContent' and method 'promotionOnClickEvent'");
    target.mRlPromotionContent = Utils.castView(view, R.id.rl_promotion_content, "field 'mRlPromotionContent'", RelativeLayout.class);
    contentView = view;
    // DebouncingOnClickListener ignores taps that arrive before the current one is handled, so a
    // quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promotionOnClickEvent();
      }
    });
    target.mTvEarnBurn = Utils.findRequiredViewAsType(source, R.id.tv_earn_burn, "field 'mTvEarnBurn'", TextView.class);
    target.viewPromotionMarginBottom = Utils.findRequiredView(source, R.id.view_promotion_margin_bottom, "field 'viewPromotionMarginBottom'");
    // The layout must hold a PorterShapeImageView at this id, not just any ImageView, or the typed
    // lookup fails.
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", PorterShapeImageView.class);
    target.mIvBgUnavailable = Utils.findRequiredViewAsType(source, R.id.iv_bg_unavilable, "field 'mIvBgUnavailable'", ImageView.class);
    target.mTvTagline = Utils.findRequiredViewAsType(source, R.id.tv_tagline, "field 'mTvTagline'", TextView.class);
    target.mTvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'mTvValidDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionListItemViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPromotionContent = null;
    target.mTvEarnBurn = null;
    target.viewPromotionMarginBottom = null;
    target.mIvBackground = null;
    target.mIvBgUnavailable = null;
    target.mTvTagline = null;
    target.mTvValidDate = null;

    // Detaching the listener stops later taps from reaching a holder whose fields are now null.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}

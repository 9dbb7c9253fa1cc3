/*
 * Connects the PromotionViewHolder fields to its layout views and sends a click on the promotion
 * row to promotionOnClickEvent. The constructor finds six views by id. The row view is stored both
 * as a field and in clickView, so unbind can remove its listener. unbind nulls each field, removes
 * the listener and drops the target, and it throws if called a second time.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.PorterShapeUpperRoundImageView;

public class PromotionViewHolder_ViewBinding<T extends PromotionViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public PromotionViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, so the same instance serves as both the field and the click
    // source; the message names both uses.
    view = Utils.findRequiredView(source, R.id.rl_promotion, "field 'mRlPromotion' and method 'promotionOnClickEvent'");
    target.mRlPromotion = Utils.castView(view, R.id.rl_promotion, "field 'mRlPromotion'", RelativeLayout.class);
    clickView = view;
    // The debouncing listener drops a second click that comes right after the first, so one tap
    // starts a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.promotionOnClickEvent();
      }
    });
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", PorterShapeUpperRoundImageView.class);
    target.mIvBackgroundUnavailable = Utils.findRequiredViewAsType(source, R.id.iv_background_unavailable, "field 'mIvBackgroundUnavailable'", ImageView.class);
    target.mTvEarnBurn = Utils.findRequiredViewAsType(source, R.id.tv_earn_burn, "field 'mTvEarnBurn'", TextView.class);
    target.mTvTagline = Utils.findRequiredViewAsType(source, R.id.tv_tagline, "field 'mTvTagline'", TextView.class);
    target.mTvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'mTvValidDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlPromotion = null;
    target.mIvBackground = null;
    target.mIvBackgroundUnavailable = null;
    target.mTvEarnBurn = null;
    target.mTvTagline = null;
    target.mTvValidDate = null;

    // Removing the listener keeps a later tap from calling into a holder whose fields are now
    // null.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}

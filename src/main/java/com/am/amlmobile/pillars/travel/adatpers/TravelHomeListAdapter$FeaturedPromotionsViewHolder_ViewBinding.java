/*
 * Binds the views of a FeaturedPromotionsViewHolder. The constructor looks up five views by id in
 * the item layout and casts each one to its field's type, and unbind sets all of them back to
 * null. ButterKnife.bind in the holder's constructor creates this binding. A missing id or a view
 * of the wrong class makes the lookup throw, with the quoted field name in the message, so the
 * layout and these ids must be changed together.
 */
package com.am.amlmobile.pillars.travel.adatpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TravelHomeListAdapter$FeaturedPromotionsViewHolder_ViewBinding implements Unbinder {
  private TravelHomeListAdapter.FeaturedPromotionsViewHolder target;

  @UiThread
  public TravelHomeListAdapter$FeaturedPromotionsViewHolder_ViewBinding(TravelHomeListAdapter.FeaturedPromotionsViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row cannot be half-bound: a failed lookup throws before the
    // holder is used.
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvFeatured = Utils.findRequiredViewAsType(source, R.id.tv_featured, "field 'mTvFeatured'", TextView.class);
    target.mVpFeaturedPromotions = Utils.findRequiredViewAsType(source, R.id.vp_featured_products, "field 'mVpFeaturedPromotions'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelHomeListAdapter.FeaturedPromotionsViewHolder target = this.target;
    // unbind may run only once per binding. The first call clears target, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views once the binding is released.
    target.mIvBackground = null;
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mTvFeatured = null;
    target.mVpFeaturedPromotions = null;
  }
}

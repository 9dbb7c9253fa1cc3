/*
 * Looks up six views of a how-to-earn list item by id and assigns them to fields of the given
 * HowToEarnViewHolder, then sets those fields back to null when unbind is called, which may happen
 * only once.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class HowToEarnViewHolder_ViewBinding implements Unbinder {
  private HowToEarnViewHolder target;

  /**
   * Each lookup is required. Utils.findRequiredViewAsType throws if the id is missing from source
   * or the view has another class, and names the field in the message, so layout and field types
   * must agree.
   */
  public HowToEarnViewHolder_ViewBinding(HowToEarnViewHolder target, View source) {
    this.target = target;

    target.mTvHowToEarnText = Utils.findRequiredViewAsType(source, R.id.tv_how_to_earn_text, "field 'mTvHowToEarnText'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mTvStep'", TextView.class);
    target.mIvHowToEarn = Utils.findRequiredViewAsType(source, R.id.iv_how_to_earn, "field 'mIvHowToEarn'", ImageView.class);
    target.mTvHowToEarn = Utils.findRequiredViewAsType(source, R.id.tv_how_to_earn, "field 'mTvHowToEarn'", TextView.class);
    target.mTvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'mTvOr'", TextView.class);
    // The bottom spacer is taken as a plain View, so no class check is made for it.
    target.mViewItemMarginBottom = Utils.findRequiredView(source, R.id.view_item_margin_bottom, "field 'mViewItemMarginBottom'");
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first. A second unbind then finds null and throws
    // instead of clearing twice.
    HowToEarnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHowToEarnText = null;
    target.mTvStep = null;
    target.mIvHowToEarn = null;
    target.mTvHowToEarn = null;
    target.mTvOr = null;
    target.mViewItemMarginBottom = null;
  }
}

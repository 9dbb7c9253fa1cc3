/*
 * Assigns the header's title view to mTvPromotionTitle, and fails with the field name if the id is
 * missing or the view is not a TextView. unbind clears the field and throws if it is called a
 * second time.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class PromotionTitleViewHolder_ViewBinding implements Unbinder{

  private PromotionTitleViewHolder target;
  public PromotionTitleViewHolder_ViewBinding(PromotionTitleViewHolder target, View source) {
    this.target = target;

    target.mTvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'mTvPromotionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPromotionTitle = null;
  }
}

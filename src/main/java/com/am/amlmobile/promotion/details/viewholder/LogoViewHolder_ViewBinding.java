/*
 * Connects LogoViewHolder's image field to the view with id iv_promotion_logo, and clears it on
 * unbind. The lookup throws if the view is missing or is not an ImageView.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class LogoViewHolder_ViewBinding implements Unbinder {
  private LogoViewHolder target;

  public LogoViewHolder_ViewBinding(LogoViewHolder target, View source) {
    this.target = target;

    target.mIvPromotionLogo = Utils.findRequiredViewAsType(source, R.id.iv_promotion_logo, "field 'mIvPromotionLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogoViewHolder target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPromotionLogo = null;
  }
}

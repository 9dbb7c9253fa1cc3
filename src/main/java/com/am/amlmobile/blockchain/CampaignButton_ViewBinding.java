/*
 * Looks up the five images of a CampaignButton by id inside a source view and stores them in its
 * fields, then clears those fields on unbind. The one-argument constructor searches the button's
 * own children, where its layout was inflated.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignButton_ViewBinding implements Unbinder {
  private CampaignButton target;

  public CampaignButton_ViewBinding(CampaignButton target) {
    this(target, target);
  }

  public CampaignButton_ViewBinding(CampaignButton target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView, so a layout lacking
    // one of these images fails here.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.ivBlingBlingLeft = Utils.findRequiredViewAsType(source, R.id.iv_bling_bling_left, "field 'ivBlingBlingLeft'", ImageView.class);
    target.ivBlingBlingMiddle = Utils.findRequiredViewAsType(source, R.id.iv_bling_bling_middle, "field 'ivBlingBlingMiddle'", ImageView.class);
    target.ivBlingBlingRight = Utils.findRequiredViewAsType(source, R.id.iv_bling_bling_right, "field 'ivBlingBlingRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    CampaignButton target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivCoin = null;
    target.ivBlingBlingLeft = null;
    target.ivBlingBlingMiddle = null;
    target.ivBlingBlingRight = null;
  }
}

/*
 * Points the campaign tile's three fields at the matching children of the tile, and sets them back
 * to null in unbind.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignItemView_ViewBinding implements Unbinder {
  private CampaignItemView target;

  public CampaignItemView_ViewBinding(CampaignItemView target) {
    // The tile is its own source, because its layout is inflated directly into it.
    this(target, target);
  }

  public CampaignItemView_ViewBinding(CampaignItemView target, View source) {
    this.target = target;

    target.ivCampaign = Utils.findRequiredViewAsType(source, R.id.iv_campaign, "field 'ivCampaign'", ImageView.class);
    target.tvCampaignName = Utils.findRequiredViewAsType(source, R.id.tv_campaign_name, "field 'tvCampaignName'", TextView.class);
    target.rlCampaignEnded = Utils.findRequiredViewAsType(source, R.id.rl_campaign_ended, "field 'rlCampaignEnded'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CampaignItemView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCampaign = null;
    target.tvCampaignName = null;
    target.rlCampaignEnded = null;
  }
}

/*
 * Attaches the campaign header's image, name and date views to a TitleViewHolder and detaches them
 * again on unbind. After unbind the holder's three fields are null and must not be used.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignLuckyDrawSummaryAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private CampaignLuckyDrawSummaryAdapter.TitleViewHolder target;

  public CampaignLuckyDrawSummaryAdapter$TitleViewHolder_ViewBinding(CampaignLuckyDrawSummaryAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.ivCampaign = Utils.findRequiredViewAsType(source, R.id.iv_campaign, "field 'ivCampaign'", ImageView.class);
    target.tvCampaignName = Utils.findRequiredViewAsType(source, R.id.tv_campaign_name, "field 'tvCampaignName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignLuckyDrawSummaryAdapter.TitleViewHolder target = this.target;
    // Guards against a second unbind: the first call nulled the target, so this one throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCampaign = null;
    target.tvCampaignName = null;
    target.tvDate = null;
  }
}

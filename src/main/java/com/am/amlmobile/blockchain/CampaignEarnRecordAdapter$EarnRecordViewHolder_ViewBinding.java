/*
 * Fetches the earn-record view from an inflated row into the item holder's field and clears it on
 * unbind. The lookup throws if the id is missing or has another type, and a second unbind throws
 * because the holder reference is already gone.
 */
package com.am.amlmobile.blockchain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignEarnRecordAdapter$EarnRecordViewHolder_ViewBinding implements Unbinder {
  private CampaignEarnRecordAdapter.EarnRecordViewHolder target;

  public CampaignEarnRecordAdapter$EarnRecordViewHolder_ViewBinding(CampaignEarnRecordAdapter.EarnRecordViewHolder target,
      View source) {
    this.target = target;

    target.campaignEarnRecordView = Utils.findRequiredViewAsType(source, R.id.campaign_earn_record_view, "field 'campaignEarnRecordView'", CampaignEarnRecordView.class);
  }

  @Override
  public void unbind() {
    CampaignEarnRecordAdapter.EarnRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campaignEarnRecordView = null;
  }
}

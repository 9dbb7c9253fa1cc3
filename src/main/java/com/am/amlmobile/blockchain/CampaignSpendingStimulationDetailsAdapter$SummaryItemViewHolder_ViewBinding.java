/*
 * Looks up the eight views the summary row holder needs inside its row view, by id and with the
 * expected class, and stores each one in the holder's matching field. unbind releases all eight
 * and can run only once per binding.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSpendingStimulationDetailsAdapter$SummaryItemViewHolder_ViewBinding implements Unbinder {
  private CampaignSpendingStimulationDetailsAdapter.SummaryItemViewHolder target;

  public CampaignSpendingStimulationDetailsAdapter$SummaryItemViewHolder_ViewBinding(
      CampaignSpendingStimulationDetailsAdapter.SummaryItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view is of another class, so the row layout must contain all eight ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.diamondViewA = Utils.findRequiredViewAsType(source, R.id.diamond_view_a, "field 'diamondViewA'", CampaignLuckyDrawDiamondView.class);
    target.diamondViewB = Utils.findRequiredViewAsType(source, R.id.diamond_view_b, "field 'diamondViewB'", CampaignLuckyDrawDiamondView.class);
    target.diamondViewAE = Utils.findRequiredViewAsType(source, R.id.diamond_view_ae, "field 'diamondViewAE'", CampaignLuckyDrawDiamondView.class);
    target.llBounsAb = Utils.findRequiredViewAsType(source, R.id.ll_bouns_ab, "field 'llBounsAb'", LinearLayout.class);
    target.rlBonusAe = Utils.findRequiredViewAsType(source, R.id.rl_bonus_ae, "field 'rlBonusAe'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignSpendingStimulationDetailsAdapter.SummaryItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a view added on one side has to be
    // added on the other as well.
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.diamondViewA = null;
    target.diamondViewB = null;
    target.diamondViewAE = null;
    target.llBounsAb = null;
    target.rlBonusAe = null;
    target.tvNoData = null;
  }
}

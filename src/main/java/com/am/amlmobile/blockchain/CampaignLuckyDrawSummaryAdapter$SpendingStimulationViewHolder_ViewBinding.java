/*
 * Binds the spending-stimulation row's views into its holder: the tappable card, the miles-earned
 * container and text, and three pairs of spend text plus diamond view with the suffixes A, B and
 * AE. The constructor looks up all nine views by id from the item view, and unbind drops the
 * target and then nulls the same nine fields. Adding a field to the holder means adding both its
 * lookup here and its reset in unbind.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignLuckyDrawSummaryAdapter$SpendingStimulationViewHolder_ViewBinding implements Unbinder {
  private CampaignLuckyDrawSummaryAdapter.SpendingStimulationViewHolder target;

  public CampaignLuckyDrawSummaryAdapter$SpendingStimulationViewHolder_ViewBinding(
      CampaignLuckyDrawSummaryAdapter.SpendingStimulationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.cvCard = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'cvCard'", CardView.class);
    target.llMilesEarned = Utils.findRequiredViewAsType(source, R.id.ll_miles_earned, "field 'llMilesEarned'", LinearLayout.class);
    target.tvMilesEarned = Utils.findRequiredViewAsType(source, R.id.tv_miles_earned, "field 'tvMilesEarned'", TextView.class);
    target.tvSpendToEarnA = Utils.findRequiredViewAsType(source, R.id.tv_spend_to_earn_a, "field 'tvSpendToEarnA'", TextView.class);
    target.diamondViewA = Utils.findRequiredViewAsType(source, R.id.diamond_view_a, "field 'diamondViewA'", CampaignLuckyDrawDiamondView.class);
    target.tvSpendToEarnB = Utils.findRequiredViewAsType(source, R.id.tv_spend_to_earn_b, "field 'tvSpendToEarnB'", TextView.class);
    target.diamondViewB = Utils.findRequiredViewAsType(source, R.id.diamond_view_b, "field 'diamondViewB'", CampaignLuckyDrawDiamondView.class);
    target.tvSpendToEarnAE = Utils.findRequiredViewAsType(source, R.id.tv_spend_to_earn_ae, "field 'tvSpendToEarnAE'", TextView.class);
    target.diamondViewAE = Utils.findRequiredViewAsType(source, R.id.diamond_view_ae, "field 'diamondViewAE'", CampaignLuckyDrawDiamondView.class);
  }

  @Override
  public void unbind() {
    CampaignLuckyDrawSummaryAdapter.SpendingStimulationViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled before the fields, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCard = null;
    target.llMilesEarned = null;
    target.tvMilesEarned = null;
    target.tvSpendToEarnA = null;
    target.diamondViewA = null;
    target.tvSpendToEarnB = null;
    target.diamondViewB = null;
    target.tvSpendToEarnAE = null;
    target.diamondViewAE = null;
  }
}

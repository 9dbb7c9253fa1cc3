/*
 * Wires the month-chance row's card, spend text and diamond view into a MonthChanceViewHolder from
 * its item view, and releases them on unbind. Each lookup fails with an exception if the layout
 * lacks the id or the view has another type, so the layout and the holder's fields must stay in
 * step.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignLuckyDrawSummaryAdapter$MonthChanceViewHolder_ViewBinding implements Unbinder {
  private CampaignLuckyDrawSummaryAdapter.MonthChanceViewHolder target;

  public CampaignLuckyDrawSummaryAdapter$MonthChanceViewHolder_ViewBinding(CampaignLuckyDrawSummaryAdapter.MonthChanceViewHolder target,
      View source) {
    this.target = target;

    target.cvLuckyDrawCard = Utils.findRequiredViewAsType(source, R.id.cv_lucky_draw_card, "field 'cvLuckyDrawCard'", CardView.class);
    target.tvSpendToEarn = Utils.findRequiredViewAsType(source, R.id.tv_spend_to_earn, "field 'tvSpendToEarn'", TextView.class);
    target.diamondView = Utils.findRequiredViewAsType(source, R.id.diamond_view, "field 'diamondView'", CampaignLuckyDrawDiamondView.class);
  }

  @Override
  public void unbind() {
    CampaignLuckyDrawSummaryAdapter.MonthChanceViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind one-shot: a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvLuckyDrawCard = null;
    target.tvSpendToEarn = null;
    target.diamondView = null;
  }
}

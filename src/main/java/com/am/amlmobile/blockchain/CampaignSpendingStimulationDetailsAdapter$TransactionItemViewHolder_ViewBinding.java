/*
 * Fills the transaction row holder's five fields, the diamond badge image and the four text views,
 * from the row view by id and type, and nulls them all on unbind.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSpendingStimulationDetailsAdapter$TransactionItemViewHolder_ViewBinding implements Unbinder {
  private CampaignSpendingStimulationDetailsAdapter.TransactionItemViewHolder target;

  public CampaignSpendingStimulationDetailsAdapter$TransactionItemViewHolder_ViewBinding(
      CampaignSpendingStimulationDetailsAdapter.TransactionItemViewHolder target, View source) {
    this.target = target;

    // The ImageView and TextView classes given here must match the widgets declared under these
    // ids in the transaction row layout, or the lookup fails.
    target.ivDiamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'ivDiamond'", ImageView.class);
    target.tvBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_amount, "field 'tvBonusAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBonusTitle = Utils.findRequiredViewAsType(source, R.id.tv_bonus_title, "field 'tvBonusTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignSpendingStimulationDetailsAdapter.TransactionItemViewHolder target = this.target;
    // target doubles as the already-unbound flag: a repeat call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiamond = null;
    target.tvBonusAmount = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvBonusTitle = null;
  }
}

/*
 * Connects the month header holder's tvMonth field to the tv_month TextView inside the header
 * view, and clears that field again when unbind is called.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSpendingStimulationDetailsAdapter$MonthHeaderViewHolder_ViewBinding implements Unbinder {
  private CampaignSpendingStimulationDetailsAdapter.MonthHeaderViewHolder target;

  public CampaignSpendingStimulationDetailsAdapter$MonthHeaderViewHolder_ViewBinding(
      CampaignSpendingStimulationDetailsAdapter.MonthHeaderViewHolder target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignSpendingStimulationDetailsAdapter.MonthHeaderViewHolder target = this.target;
    // Once unbind has run, target is null, so any later call throws rather than touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
  }
}

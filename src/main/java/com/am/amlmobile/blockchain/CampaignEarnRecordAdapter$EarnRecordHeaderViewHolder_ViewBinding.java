/*
 * Assigns the month header holder's label text view from the inflated header row and nulls it on
 * unbind. The stored holder is cleared first, so unbinding twice throws IllegalStateException.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignEarnRecordAdapter$EarnRecordHeaderViewHolder_ViewBinding implements Unbinder {
  private CampaignEarnRecordAdapter.EarnRecordHeaderViewHolder target;

  public CampaignEarnRecordAdapter$EarnRecordHeaderViewHolder_ViewBinding(CampaignEarnRecordAdapter.EarnRecordHeaderViewHolder target,
      View source) {
    this.target = target;

    // The field name in the message shows which binding failed if tv_month is absent.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignEarnRecordAdapter.EarnRecordHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
  }
}

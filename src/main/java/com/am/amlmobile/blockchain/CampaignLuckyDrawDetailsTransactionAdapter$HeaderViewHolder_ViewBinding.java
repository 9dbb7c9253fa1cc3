/*
 * Connects the header row holder's month label, announcement date label and diamond view to the
 * inflated row layout. The constructor looks up each view by id inside the source view and stores
 * it in the holder's fields. unbind later nulls those same fields. A missing id or a view of the
 * wrong class makes the lookup throw while the row is being created.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

@SuppressWarnings("unchecked")
public class CampaignLuckyDrawDetailsTransactionAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CampaignLuckyDrawDetailsTransactionAdapter.HeaderViewHolder target;

  public CampaignLuckyDrawDetailsTransactionAdapter$HeaderViewHolder_ViewBinding(CampaignLuckyDrawDetailsTransactionAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tvAnnouncementDate'", TextView.class);
    target.diamondView = Utils.findRequiredViewAsType(source, R.id.diamond_view, "field 'diamondView'", CampaignLuckyDrawDiamondView.class);
  }

  @Override
  public void unbind() {
    CampaignLuckyDrawDetailsTransactionAdapter.HeaderViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvAnnouncementDate = null;
    target.diamondView = null;
  }
}

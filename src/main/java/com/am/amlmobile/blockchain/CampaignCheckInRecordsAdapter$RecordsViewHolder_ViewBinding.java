/*
 * Wires the three record views of a records row into its holder by id and later clears them. The
 * constructor throws if any of the three ids is missing or is not a CampaignCheckInRecordView.
 * Unbind nulls the stored holder first, so calling it again throws.
 */
package com.am.amlmobile.blockchain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignCheckInRecordsAdapter$RecordsViewHolder_ViewBinding implements Unbinder {
  private CampaignCheckInRecordsAdapter.RecordsViewHolder target;

  public CampaignCheckInRecordsAdapter$RecordsViewHolder_ViewBinding(CampaignCheckInRecordsAdapter.RecordsViewHolder target,
      View source) {
    this.target = target;

    // The holder's constructor reads these three fields right after binding, so all three must be
    // set before it goes on.
    target.recordView1 = Utils.findRequiredViewAsType(source, R.id.record_view_1, "field 'recordView1'", CampaignCheckInRecordView.class);
    target.recordView2 = Utils.findRequiredViewAsType(source, R.id.record_view_2, "field 'recordView2'", CampaignCheckInRecordView.class);
    target.recordView3 = Utils.findRequiredViewAsType(source, R.id.record_view_3, "field 'recordView3'", CampaignCheckInRecordView.class);
  }

  @Override
  public void unbind() {
    CampaignCheckInRecordsAdapter.RecordsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordView1 = null;
    target.recordView2 = null;
    target.recordView3 = null;
  }
}

/*
 * Binds the dashboard row holder's progress text view from an inflated row and clears it again;
 * the constructor looks the view up by id, and unbind drops both the holder reference and the
 * field.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignCheckInRecordsAdapter$DashboardViewHolder_ViewBinding implements Unbinder {
  private CampaignCheckInRecordsAdapter.DashboardViewHolder target;

  public CampaignCheckInRecordsAdapter$DashboardViewHolder_ViewBinding(CampaignCheckInRecordsAdapter.DashboardViewHolder target,
      View source) {
    this.target = target;

    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignCheckInRecordsAdapter.DashboardViewHolder target = this.target;
    // Clearing the stored target first means a second unbind finds null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgress = null;
  }
}

/*
 * Finds the icon and location views of a CampaignCheckInRecordView by id and assigns them to its
 * fields; unbind clears them and throws if called twice.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignCheckInRecordView_ViewBinding implements Unbinder {
  private CampaignCheckInRecordView target;

  public CampaignCheckInRecordView_ViewBinding(CampaignCheckInRecordView target) {
    // Using the view itself as the source searches the children inflated in its init.
    this(target, target);
  }

  public CampaignCheckInRecordView_ViewBinding(CampaignCheckInRecordView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignCheckInRecordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvLocation = null;
  }
}

/*
 * Points the earn-record row's six fields at the matching children of the row, and sets them all
 * back to null in unbind.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignEarnRecordView_ViewBinding implements Unbinder {
  private CampaignEarnRecordView target;

  public CampaignEarnRecordView_ViewBinding(CampaignEarnRecordView target) {
    // The row is its own source, because its layout is inflated directly into it.
    this(target, target);
  }

  public CampaignEarnRecordView_ViewBinding(CampaignEarnRecordView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // No type check is needed here because the separator field is a plain View.
    target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
  }

  @Override
  public void unbind() {
    CampaignEarnRecordView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvStatus = null;
    target.tvMiles = null;
    target.tvDate = null;
    target.tvDescription = null;
    target.viewSeparator = null;
  }
}

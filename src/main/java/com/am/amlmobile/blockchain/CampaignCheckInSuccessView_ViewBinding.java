/*
 * Looks up the success view's five child views by id and assigns them to its fields, then clears
 * them on unbind. The one-argument constructor searches the view itself, which fits a view whose
 * layout is inflated into itself. Each lookup throws if the id is missing or has the wrong type,
 * naming the field in the message.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignCheckInSuccessView_ViewBinding implements Unbinder {
  private CampaignCheckInSuccessView target;

  public CampaignCheckInSuccessView_ViewBinding(CampaignCheckInSuccessView target) {
    // The view serves both as the target and as the root searched for ids.
    this(target, target);
  }

  public CampaignCheckInSuccessView_ViewBinding(CampaignCheckInSuccessView target, View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvMotherName = Utils.findRequiredViewAsType(source, R.id.tv_mother_name, "field 'tvMotherName'", TextView.class);
    target.tvSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tv_success_message, "field 'tvSuccessMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignCheckInSuccessView target = this.target;
    // Nulling target before clearing the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.ivIcon = null;
    target.tvChildName = null;
    target.tvMotherName = null;
    target.tvSuccessMessage = null;
  }
}

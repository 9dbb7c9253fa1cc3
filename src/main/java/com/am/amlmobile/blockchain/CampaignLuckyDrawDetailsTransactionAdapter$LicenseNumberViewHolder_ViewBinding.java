/*
 * Connects the license row holder's single TextView to its row layout on construction, and
 * releases it on unbind.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

@SuppressWarnings("unchecked")
public class CampaignLuckyDrawDetailsTransactionAdapter$LicenseNumberViewHolder_ViewBinding implements Unbinder {
  private CampaignLuckyDrawDetailsTransactionAdapter.LicenseNumberViewHolder target;

  public CampaignLuckyDrawDetailsTransactionAdapter$LicenseNumberViewHolder_ViewBinding(CampaignLuckyDrawDetailsTransactionAdapter.LicenseNumberViewHolder target,
      View source) {
    this.target = target;

    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tvLicenseNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignLuckyDrawDetailsTransactionAdapter.LicenseNumberViewHolder target = this.target;
    // Once unbind has cleared target, any further call throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicenseNumber = null;
  }
}

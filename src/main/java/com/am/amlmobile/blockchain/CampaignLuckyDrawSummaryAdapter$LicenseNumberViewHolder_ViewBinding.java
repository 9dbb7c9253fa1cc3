/*
 * Looks up the license-number TextView in an item view and stores it in the holder's
 * tvLicenseNumber field, then clears that field on unbind. The constructor does the lookup, and
 * unbind can succeed only once because it nulls the stored target first; a second call throws.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignLuckyDrawSummaryAdapter$LicenseNumberViewHolder_ViewBinding implements Unbinder {
  private CampaignLuckyDrawSummaryAdapter.LicenseNumberViewHolder target;

  public CampaignLuckyDrawSummaryAdapter$LicenseNumberViewHolder_ViewBinding(CampaignLuckyDrawSummaryAdapter.LicenseNumberViewHolder target,
      View source) {
    this.target = target;

    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tvLicenseNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignLuckyDrawSummaryAdapter.LicenseNumberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicenseNumber = null;
  }
}

/*
 * Connects the license-number row holder's tvLicenseNumber field to the tv_license_number TextView
 * inside the row view, and clears that field again when unbind is called.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSpendingStimulationDetailsAdapter$LicenseNumberViewHolder_ViewBinding implements Unbinder {
  private CampaignSpendingStimulationDetailsAdapter.LicenseNumberViewHolder target;

  public CampaignSpendingStimulationDetailsAdapter$LicenseNumberViewHolder_ViewBinding(
      CampaignSpendingStimulationDetailsAdapter.LicenseNumberViewHolder target, View source) {
    this.target = target;

    target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tvLicenseNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CampaignSpendingStimulationDetailsAdapter.LicenseNumberViewHolder target = this.target;
    // Nulling target before clearing the field makes a second unbind throw instead of silently
    // repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicenseNumber = null;
  }
}

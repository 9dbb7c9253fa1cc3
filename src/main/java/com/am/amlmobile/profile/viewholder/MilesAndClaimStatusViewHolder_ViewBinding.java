/*
 * Copies the two status widgets from a row view into a MilesAndClaimStatusViewHolder's fields and
 * nulls them again on unbind.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.MilesAndClaimStatusView;

public class MilesAndClaimStatusViewHolder_ViewBinding implements Unbinder {
  private MilesAndClaimStatusViewHolder target;

  public MilesAndClaimStatusViewHolder_ViewBinding(MilesAndClaimStatusViewHolder target,
      View source) {
    this.target = target;

    target.msvMilesStatus = Utils.findRequiredViewAsType(source, R.id.msv_miles_status, "field 'msvMilesStatus'", MilesAndClaimStatusView.class);
    target.msvClaimStatus = Utils.findRequiredViewAsType(source, R.id.msv_claim_status, "field 'msvClaimStatus'", MilesAndClaimStatusView.class);
  }

  @Override
  public void unbind() {
    MilesAndClaimStatusViewHolder target = this.target;
    // The stored target is nulled on the first unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvMilesStatus = null;
    target.msvClaimStatus = null;
  }
}

/*
 * Connects a ClaimStatusHeaderViewHolder to its row view using ButterKnife helpers. It looks up
 * the status widget and the claim-missing-miles button by id and stores them in the holder's
 * fields. It then routes button clicks through a debouncing listener to the holder's
 * claimMissingMilesOnClick. unbind reverses all of this and may run only once.
 */
package com.am.amlmobile.profile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.MilesAndClaimStatusView;

public class ClaimStatusFragment$ClaimStatusHeaderViewHolder_ViewBinding implements Unbinder
{
  private ClaimStatusFragment.ClaimStatusHeaderViewHolder target;

  private View viewBtnClaimMissingMiles;

  public ClaimStatusFragment$ClaimStatusHeaderViewHolder_ViewBinding(final ClaimStatusFragment.ClaimStatusHeaderViewHolder target, View source)
  {
    this.target = target;

    View view;
    target.msvClaimStatus = Utils.findRequiredViewAsType(source, R.id.msv_claim_status, "field 'msvClaimStatus'", MilesAndClaimStatusView.class);
    view = Utils.findRequiredView(source, R.id.btn_claim_missing_miles, "field 'btnClaimMissingMiles' and method 'claimMissingMilesOnClick'");
    target.btnClaimMissingMiles = Utils.castView(view, R.id.btn_claim_missing_miles, "field 'btnClaimMissingMiles'", Button.class);
    // The button view is kept separately so unbind can detach its listener after the holder's
    // field has been cleared.
    viewBtnClaimMissingMiles = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.claimMissingMilesOnClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    ClaimStatusFragment.ClaimStatusHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msvClaimStatus = null;
    target.btnClaimMissingMiles = null;

    viewBtnClaimMissingMiles.setOnClickListener(null);
    viewBtnClaimMissingMiles = null;
  }
}

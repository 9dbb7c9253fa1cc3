/*
 * Binds the eligibility fragment's requirements container and back button, and releases them in
 * unbind. The back button view is held in backButtonView so unbind can clear its click listener. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class ClaimMissingMilesEligibleMilesFragment_ViewBinding implements Unbinder {
  private ClaimMissingMilesEligibleMilesFragment target;

  private View backButtonView;

  public ClaimMissingMilesEligibleMilesFragment_ViewBinding(
      final ClaimMissingMilesEligibleMilesFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a LinearLayout.
    target.llEligibleMilesRequirements = Utils.findRequiredViewAsType(source, R.id.ll_eligible_miles_requirements, "field 'llEligibleMilesRequirements'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'backOnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClaimMissingMilesEligibleMilesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEligibleMilesRequirements = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

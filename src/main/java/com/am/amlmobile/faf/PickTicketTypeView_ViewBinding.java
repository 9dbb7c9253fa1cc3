/*
 * Connects a PickTicketTypeView to its four child views by id and releases them again. The
 * one-argument constructor uses the view itself as the lookup source. Every lookup throws if its
 * id or type does not match. unbind nulls the same four fields and throws if it is called a second
 * time.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class PickTicketTypeView_ViewBinding implements Unbinder {
  private PickTicketTypeView target;

  public PickTicketTypeView_ViewBinding(PickTicketTypeView target) {
    this(target, target);
  }

  public PickTicketTypeView_ViewBinding(PickTicketTypeView target, View source) {
    this.target = target;

    target.rlStandard = Utils.findRequiredViewAsType(source, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
    target.rlUpgrade = Utils.findRequiredViewAsType(source, R.id.rl_upgrade, "field 'rlUpgrade'", RelativeLayout.class);
    target.rlCompanion = Utils.findRequiredViewAsType(source, R.id.rl_companion, "field 'rlCompanion'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
  }

  @Override
  public void unbind() {
    PickTicketTypeView target = this.target;
    // This null check on target is what detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStandard = null;
    target.rlUpgrade = null;
    target.rlCompanion = null;
    target.loadingIndicator = null;
  }
}

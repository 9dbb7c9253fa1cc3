/*
 * Wires an ODSelectionView to the child views of its layout and can later release them. The
 * constructor looks up seventeen views by resource id in a source view and stores each one in a
 * field of the target. unbind clears those same fields, so the target no longer holds references
 * to the layout. The binding keeps the target in its own field between the two calls, and unbind
 * may run only once per binding.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class ODSelectionView_ViewBinding implements Unbinder {
  private ODSelectionView target;

  /**
   * Binds against the target itself by passing it as both target and source, for a view whose
   * children are already inflated into it.
   */
  public ODSelectionView_ViewBinding(ODSelectionView target) {
    this(target, target);
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws if the id is absent from source or the
   * found view is not of the requested class. A layout missing any of these ids therefore fails
   * here rather than later with a null field. The quoted string only names the field in that error
   * message.
   */
  public ODSelectionView_ViewBinding(ODSelectionView target, View source) {
    this.target = target;

    target.rlSubtitle = Utils.findRequiredViewAsType(source, R.id.rl_subtitle, "field 'rlSubtitle'", RelativeLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.rlCardView = Utils.findRequiredViewAsType(source, R.id.rl_card_view, "field 'rlCardView'", RelativeLayout.class);
    target.btnAddFlight = Utils.findRequiredViewAsType(source, R.id.btn_add_flight, "field 'btnAddFlight'", Button.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.ivRoundTrip = Utils.findRequiredViewAsType(source, R.id.iv_round_trip, "field 'ivRoundTrip'", ImageView.class);
    target.ivOneWay = Utils.findRequiredViewAsType(source, R.id.iv_one_way, "field 'ivOneWay'", ImageView.class);
    target.rlOneWay = Utils.findRequiredViewAsType(source, R.id.rl_one_way, "field 'rlOneWay'", RelativeLayout.class);
    target.rlRoundTrip = Utils.findRequiredViewAsType(source, R.id.rl_round_trip, "field 'rlRoundTrip'", RelativeLayout.class);
    target.tvOneWay = Utils.findRequiredViewAsType(source, R.id.tv_one_way, "field 'tvOneWay'", TextView.class);
    target.tvRoundTrip = Utils.findRequiredViewAsType(source, R.id.tv_round_trip, "field 'tvRoundTrip'", TextView.class);
    target.tvSeeMilesNeeded = Utils.findRequiredViewAsType(source, R.id.tv_see_miles_needed, "field 'tvSeeMilesNeeded'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ODSelectionView target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent before the fields are reset.
    this.target = null;

    target.rlSubtitle = null;
    target.ivType = null;
    target.tvSubtitle = null;
    target.loadingIndicator = null;
    target.rlContainer = null;
    target.svMain = null;
    target.rlCardView = null;
    target.btnAddFlight = null;
    target.llSubmit = null;
    target.ivRoundTrip = null;
    target.ivOneWay = null;
    target.rlOneWay = null;
    target.rlRoundTrip = null;
    target.tvOneWay = null;
    target.tvRoundTrip = null;
    target.tvSeeMilesNeeded = null;
    target.btnSubmit = null;
  }
}

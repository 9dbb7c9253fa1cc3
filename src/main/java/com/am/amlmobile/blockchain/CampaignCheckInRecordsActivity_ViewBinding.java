/*
 * Connects a CampaignCheckInRecordsActivity to its layout: finds the header and list by id and
 * wires both back buttons to onCloseClick, keeping references to them so unbind can detach their
 * listeners. Unbind clears the fields and listeners, and throws if the bindings were already
 * cleared.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignCheckInRecordsActivity_ViewBinding implements Unbinder {
  private CampaignCheckInRecordsActivity target;

  private View backButton;

  private View headerBackButton;

  public CampaignCheckInRecordsActivity_ViewBinding(CampaignCheckInRecordsActivity target) {
    // Searching the decor view requires the content view to be set first, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CampaignCheckInRecordsActivity_ViewBinding(final CampaignCheckInRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onCloseClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    // The header's back button gets the same handler, so either closes the screen; each debouncing
    // listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.btn_header_back, "method 'onCloseClick'");
    headerBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    CampaignCheckInRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeader = null;
    target.rvMain = null;

    // Removing the listeners stops the buttons from keeping the activity reachable after unbind.
    backButton.setOnClickListener(null);
    backButton = null;
    headerBackButton.setOnClickListener(null);
    headerBackButton = null;
  }
}

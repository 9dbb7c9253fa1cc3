/*
 * Connects a CampaignCheckInActivity to its layout: finds the scanner view and description text by
 * id and routes taps on the back button to onBackClick, then undoes all of it on unbind.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignCheckInActivity_ViewBinding implements Unbinder {
  private CampaignCheckInActivity target;

  private View backButton;

  public CampaignCheckInActivity_ViewBinding(CampaignCheckInActivity target) {
    // The one-argument form searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CampaignCheckInActivity_ViewBinding(final CampaignCheckInActivity target, View source) {
    this.target = target;

    View view;
    target.amlZXingScannerView = Utils.findRequiredViewAsType(source, R.id.aml_zxing_scanner_view, "field 'amlZXingScannerView'", AMLZXingScannerView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    backButton = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CampaignCheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amlZXingScannerView = null;
    target.tvDescription = null;

    // Removing the listener stops the button from holding a listener that refers to the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}

/*
 * Binds each annotated view of the claim summary fragment from the inflated layout. It also
 * attaches the click handlers for the terms link, submit button, back arrow and close button. The
 * constructor looks up every view by id and fails, naming the quoted field or method, when one is
 * missing or of the wrong type. It keeps the four clickable views so that unbind can detach their
 * listeners. unbind clears the fragment's view fields and those listeners, and it may run only
 * once per binding.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class ClaimMissingMilesClaimSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already gone.
   */
  private ClaimMissingMilesClaimSummaryFragment target;

  /**
   * The four clickable views are held only so unbind can remove their listeners later.
   */
  private View tncView;

  private View submitView;

  private View backView;

  private View closeView;

  public ClaimMissingMilesClaimSummaryFragment_ViewBinding(
      final ClaimMissingMilesClaimSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.tvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'tvHeaderSummary'", TextView.class);
    target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tvFlightNo'", TextView.class);
    target.tvDepartureCode = Utils.findRequiredViewAsType(source, R.id.tv_departure_code, "field 'tvDepartureCode'", TextView.class);
    target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
    target.tvDestCode = Utils.findRequiredViewAsType(source, R.id.tv_dest_code, "field 'tvDestCode'", TextView.class);
    target.tvDestAirport = Utils.findRequiredViewAsType(source, R.id.tv_dest_airport, "field 'tvDestAirport'", TextView.class);
    target.tvDepartureDate = Utils.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'tvDepartureDate'", TextView.class);
    target.tvCabinClass = Utils.findRequiredViewAsType(source, R.id.tv_cabin_class, "field 'tvCabinClass'", TextView.class);
    target.tvTicketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tvTicketNumber'", TextView.class);
    target.llFareClass = Utils.findRequiredViewAsType(source, R.id.ll_fare_class, "field 'llFareClass'", LinearLayout.class);
    target.tvFareClass = Utils.findRequiredViewAsType(source, R.id.tv_fare_class, "field 'tvFareClass'", TextView.class);
    target.tvTncTitle = Utils.findRequiredViewAsType(source, R.id.tv_tnc_title, "field 'tvTncTitle'", TextView.class);
    // tv_tnc is both a bound field and a click source, so it is found once and then cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_tnc, "field 'tvTnc' and method 'tncOnClick'");
    target.tvTnc = Utils.castView(view, R.id.tv_tnc, "field 'tvTnc'", TextView.class);
    tncView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so near-simultaneous
    // taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tncOnClick();
      }
    });
    target.llFamilyName = Utils.findRequiredViewAsType(source, R.id.ll_family_name, "field 'llFamilyName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitOnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOnClick();
      }
    });
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.tvGivenName = Utils.findRequiredViewAsType(source, R.id.tv_given_name, "field 'tvGivenName'", TextView.class);
    target.llUploadImages = Utils.findRequiredViewAsType(source, R.id.ll_upload_images, "field 'llUploadImages'", LinearLayout.class);
    target.ivBoardingPass = Utils.findRequiredViewAsType(source, R.id.iv_boarding_pass, "field 'ivBoardingPass'", ImageView.class);
    target.ivETicket = Utils.findRequiredViewAsType(source, R.id.iv_e_ticket, "field 'ivETicket'", ImageView.class);
    // The back and close views have no field on the fragment; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'btnCloseOnClickEvent'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseOnClickEvent();
      }
    });
  }

  @Override
  public void unbind() {
    ClaimMissingMilesClaimSummaryFragment target = this.target;
    // A second unbind throws. The fragment nulls its unbinder after calling this, so it calls
    // unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderSummary = null;
    target.tvFlightNo = null;
    target.tvDepartureCode = null;
    target.tvDepartureAirport = null;
    target.tvDestCode = null;
    target.tvDestAirport = null;
    target.tvDepartureDate = null;
    target.tvCabinClass = null;
    target.tvTicketNumber = null;
    target.llFareClass = null;
    target.tvFareClass = null;
    target.tvTncTitle = null;
    target.tvTnc = null;
    target.llFamilyName = null;
    target.btnSubmit = null;
    target.tvFamilyName = null;
    target.tvGivenName = null;
    target.llUploadImages = null;
    target.ivBoardingPass = null;
    target.ivETicket = null;

    // Removing the listeners drops each view's reference back to the fragment before the view
    // fields are cleared.
    tncView.setOnClickListener(null);
    tncView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Binds the date-and-ticket fragment's view fields and click handlers to its layout, and releases
 * them again. The constructor looks up each view by id and assigns it to the fragment's public
 * field. It also wires DebouncingOnClickListener instances that call the fragment's click methods.
 * The six clickable views are kept in their own fields because unbind must later remove their
 * listeners. The fragment creates this object through ButterKnife.bind in onCreateView and calls
 * unbind from onDestroyView, after which every bound field on the fragment is null.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class ClaimMissingMilesDateTicketFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is what detects a second unbind.
   */
  private ClaimMissingMilesDateTicketFragment target;

  private View ticketNumberLayoutView;

  private View ticketNumberQuestionView;

  private View continueButtonView;

  private View viewRequirementsView;

  private View closeButtonView;

  private View departureDateView;

  /**
   * Each lookup throws if the layout lacks the id or the view has the wrong type. The quoted text
   * names the field or method in that error.
   */
  public ClaimMissingMilesDateTicketFragment_ViewBinding(
      final ClaimMissingMilesDateTicketFragment target, View source) {
    this.target = target;

    View view;
    target.mTvDepartureDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_departure_date_title, "field 'mTvDepartureDateTitle'", TextView.class);
    target.mTvDepartureDateHint = Utils.findRequiredViewAsType(source, R.id.tv_departure_date_hint, "field 'mTvDepartureDateHint'", TextView.class);
    target.mTvDepartureDate = Utils.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'mTvDepartureDate'", TextView.class);
    target.mIvDepartureDateTick = Utils.findRequiredViewAsType(source, R.id.iv_departure_date_tick, "field 'mIvDepartureDateTick'", ImageView.class);
    target.mTvTicketNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number_title, "field 'mTvTicketNumberTitle'", TextView.class);
    target.mTvTicketNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number_hint, "field 'mTvTicketNumberHint'", TextView.class);
    // Views that are both fields and click targets are found once, cast for the field, then kept
    // so their listener can be removed.
    view = Utils.findRequiredView(source, R.id.rl_ticket_number, "field 'mRlTicketNumber' and method 'rlTicketNumberOnClickEvent'");
    target.mRlTicketNumber = Utils.castView(view, R.id.rl_ticket_number, "field 'mRlTicketNumber'", RelativeLayout.class);
    ticketNumberLayoutView = view;
    // The debouncing listener ignores a repeat click that arrives right after one is handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTicketNumberOnClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ticket_number_question, "field 'mIvTicketNumberQuestion' and method 'ticketNumberHelpOnClick'");
    target.mIvTicketNumberQuestion = Utils.castView(view, R.id.iv_ticket_number_question, "field 'mIvTicketNumberQuestion'", ImageView.class);
    ticketNumberQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticketNumberHelpOnClick();
      }
    });
    target.mIvTicketNumberTick = Utils.findRequiredViewAsType(source, R.id.iv_ticket_number_tick, "field 'mIvTicketNumberTick'", ImageView.class);
    target.mEtTicketNumber = Utils.findRequiredViewAsType(source, R.id.et_ticket_number, "field 'mEtTicketNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'btnContinueOnClickEvent'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnContinueOnClickEvent();
      }
    });
    // These three views have click handlers but no field in the fragment, so only the
    // listener-tracking fields hold them.
    view = Utils.findRequiredView(source, R.id.tv_view_requirements, "method 'viewRequirementsOnClick'");
    viewRequirementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewRequirementsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'btnCloseOnClickEvent'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseOnClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_departure_date, "method 'departureDateOnClickEvent'");
    departureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.departureDateOnClickEvent();
      }
    });
  }

  @Override
  public void unbind() {
    ClaimMissingMilesDateTicketFragment target = this.target;
    // A second unbind fails fast instead of touching listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment's focus listener relies on its unbinder check to
    // avoid touching them.
    target.mTvDepartureDateTitle = null;
    target.mTvDepartureDateHint = null;
    target.mTvDepartureDate = null;
    target.mIvDepartureDateTick = null;
    target.mTvTicketNumberTitle = null;
    target.mTvTicketNumberHint = null;
    target.mRlTicketNumber = null;
    target.mIvTicketNumberQuestion = null;
    target.mIvTicketNumberTick = null;
    target.mEtTicketNumber = null;
    target.mBtnContinue = null;

    // Removing the listeners stops late clicks on still-attached views from calling into the
    // fragment.
    ticketNumberLayoutView.setOnClickListener(null);
    ticketNumberLayoutView = null;
    ticketNumberQuestionView.setOnClickListener(null);
    ticketNumberQuestionView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    viewRequirementsView.setOnClickListener(null);
    viewRequirementsView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    departureDateView.setOnClickListener(null);
    departureDateView = null;
  }
}

/*
 * Binds the passenger name fragment's header, two name fields and continue button by id. It routes
 * the continue, back and close buttons through ButterKnife's debouncing click listener to the
 * fragment's handlers. unbind nulls the fields and removes all three listeners.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.CustomPlaceholderEditText;

public class ClaimMissingMilesPassengerNameFragment_ViewBinding implements Unbinder {
  private ClaimMissingMilesPassengerNameFragment target;

  private View continueButtonView;

  private View backButtonView;

  private View closeButtonView;

  public ClaimMissingMilesPassengerNameFragment_ViewBinding(
      final ClaimMissingMilesPassengerNameFragment target, View source) {
    this.target = target;

    View view;
    target.mTvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'mTvHeaderSummary'", TextView.class);
    target.mCpetGivenName = Utils.findRequiredViewAsType(source, R.id.cpet_given_name, "field 'mCpetGivenName'", CustomPlaceholderEditText.class);
    target.mCpetFamilyName = Utils.findRequiredViewAsType(source, R.id.cpet_family_name, "field 'mCpetFamilyName'", CustomPlaceholderEditText.class);
    // The continue button is both a bound field and a click target, so one lookup serves both, and
    // castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'btnContinueOnClickEvent'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnContinueOnClickEvent();
      }
    });
    // Routes clicks to the fragment's own onBackPressed method, which hides the keyboard and then
    // asks the activity to go back.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onBackPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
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
  }

  @Override
  public void unbind() {
    ClaimMissingMilesPassengerNameFragment target = this.target;
    // A second call throws, so the fragment nulls its unbinder after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeaderSummary = null;
    target.mCpetGivenName = null;
    target.mCpetFamilyName = null;
    target.mBtnContinue = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

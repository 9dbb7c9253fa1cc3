/*
 * Binds the views of the miles-selection fragment's layout onto its fields on construction, and
 * wires the submit and back buttons to their handlers through debouncing listeners. The
 * constructor needs the inflated root as source. unbind undoes all of it: it may run only once,
 * nulls every bound field and detaches both click listeners.
 */
package com.am.amlmobile.searchbymiles;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.am.R;
import butterknife.internal.DebouncingOnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ButterKnife's binding of SBMMilesSelectionFragment: its bound views and click handlers. Every id is required.
 */
public class SBMMilesSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks the binding as cleared.
   */
  private SBMMilesSelectionFragment target;

  /**
   * The two clickable views are held here so that unbind can still remove their listeners after
   * the fragment's fields have been nulled.
   */
  private View view_btn_submit;
  private View view_btn_back;

  @UiThread
  public SBMMilesSelectionFragment_ViewBinding(final SBMMilesSelectionFragment target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.ivSelectedMilesIcon = Utils.findRequiredViewAsType(source, R.id.iv_selected_miles_icon, "field 'ivSelectedMilesIcon'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.rlYellowSliderBackground = Utils.findRequiredViewAsType(source, R.id.rl_yellow_slider_background, "field 'rlYellowSliderBackground'", RelativeLayout.class);
    target.rlWhiteSliderBackground = Utils.findRequiredViewAsType(source, R.id.rl_white_slider_background, "field 'rlWhiteSliderBackground'", RelativeLayout.class);
    target.rlNumOfMiles = Utils.findRequiredViewAsType(source, R.id.rl_num_of_miles, "field 'rlNumOfMiles'", RelativeLayout.class);
    target.rlNumOfDest = Utils.findRequiredViewAsType(source, R.id.rl_num_of_destinations, "field 'rlNumOfDest'", RelativeLayout.class);
    target.ivSlider = Utils.findRequiredViewAsType(source, R.id.iv_slider, "field 'ivSlider'", ImageView.class);
    target.ivSliderShadow = Utils.findRequiredViewAsType(source, R.id.iv_slider_shadow, "field 'ivSliderShadow'", ImageView.class);
    target.tvSelectedMiles = Utils.findRequiredViewAsType(source, R.id.tv_selected_miles, "field 'tvSelectedMiles'", TextView.class);
    target.tvSelectedNumOfDest = Utils.findRequiredViewAsType(source, R.id.tv_selected_num_of_destinations, "field 'tvSelectedNumOfDest'", TextView.class);
    target.rlSelectedMiles = Utils.findRequiredViewAsType(source, R.id.rl_selected_miles, "field 'rlSelectedMiles'", RelativeLayout.class);
    // A button is looked up once untyped, kept for its listener, then cast for the field, so a
    // missing id reports both the field and its click method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitOnClickEvent'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view_btn_submit = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls btnSubmitOnClickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitOnClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackPressed'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SBMMilesSelectionFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch any bound view, since each of these fields is null.
    target.btnBack = null;
    target.tvTitle = null;
    target.ivBalance = null;
    target.ivSelectedMilesIcon = null;
    target.tvBalance = null;
    target.rlBalance = null;
    target.loadingIndicator = null;
    target.rlContainer = null;
    target.rlYellowSliderBackground = null;
    target.rlWhiteSliderBackground = null;
    target.rlNumOfMiles = null;
    target.rlNumOfDest = null;
    target.ivSlider = null;
    target.ivSliderShadow = null;
    target.tvSelectedMiles = null;
    target.tvSelectedNumOfDest = null;
    target.rlSelectedMiles = null;
    target.btnSubmit = null;
    // Clearing the listeners drops the anonymous classes, which hold the fragment through the
    // captured target.
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}

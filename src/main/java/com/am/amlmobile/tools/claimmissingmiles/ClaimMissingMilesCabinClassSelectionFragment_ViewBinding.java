/*
 * Connects the cabin class fragment to its inflated layout: each view field is looked up by id
 * with a required type, and the back and close buttons get click listeners that call the
 * fragment's onBackPressed and btnCloseOnClickEvent. unbind reverses all of it and can run only
 * once.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.customwidgets.pageindicator.LinePageIndicator;

public class ClaimMissingMilesCabinClassSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private ClaimMissingMilesCabinClassSelectionFragment target;

  private View backButtonView;

  private View closeButtonView;

  public ClaimMissingMilesCabinClassSelectionFragment_ViewBinding(
      final ClaimMissingMilesCabinClassSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.tvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'tvHeaderSummary'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
    target.rlCabinClassSelector = Utils.findRequiredViewAsType(source, R.id.rl_cabin_class_selector, "field 'rlCabinClassSelector'", RelativeLayout.class);
    target.vpCabinClasses = Utils.findRequiredViewAsType(source, R.id.vp_cabin_classes, "field 'vpCabinClasses'", ViewPager.class);
    target.indicatorCabinClasses = Utils.findRequiredViewAsType(source, R.id.indicator_cabin_classes, "field 'indicatorCabinClasses'", LinePageIndicator.class);
    target.tvCabinClass = Utils.findRequiredViewAsType(source, R.id.tv_cabin_class, "field 'tvCabinClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onBackPressed'");
    backButtonView = view;
    // The debouncing listener filters rapid repeat clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'btnCloseOnClickEvent'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseOnClickEvent();
      }
    });
  }

  @Override
  public void unbind() {
    ClaimMissingMilesCabinClassSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above.
    this.target = null;

    target.tvHeaderSummary = null;
    target.loadingIndicator = null;
    target.rlCabinClassSelector = null;
    target.vpCabinClasses = null;
    target.indicatorCabinClasses = null;
    target.tvCabinClass = null;

    // Removing the listeners stops the buttons from calling into a fragment whose views are gone.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

/*
 * Connects the fragment's annotated fields and its back-button handler to views in the inflated
 * layout. The constructor looks up each required view by id and casts it to the field's type. It
 * then attaches a debouncing click listener that calls onBackClicked. unbind clears the fields and
 * the listener and may run only once.
 */
package com.am.amlmobile.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.ArcPieChart;

public class ExpiringMilesFragment_ViewBinding implements Unbinder {
  private ExpiringMilesFragment target;

  private View backView;

  @UiThread
  public ExpiringMilesFragment_ViewBinding(final ExpiringMilesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.apcExpiringMiles = Utils.findRequiredViewAsType(source, R.id.apc_expiring_miles, "field 'apcExpiringMiles'", ArcPieChart.class);
    target.rlExpiringMilesChart = Utils.findRequiredViewAsType(source, R.id.rl_expiring_miles_chart, "field 'rlExpiringMilesChart'", RelativeLayout.class);
    target.llExpiringMileRecords = Utils.findRequiredViewAsType(source, R.id.ll_expiring_mile_records, "field 'llExpiringMileRecords'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpiringMilesFragment target = this.target;
    // A second unbind throws. The fragment sets its Unbinder to null after the first call, so
    // onDestroyView does not repeat it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apcExpiringMiles = null;
    target.rlExpiringMilesChart = null;
    target.llExpiringMileRecords = null;

    // Detaching the listener drops the reference from the back button to this fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}

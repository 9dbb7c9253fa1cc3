/*
 * Binds the selection fragment's views by looking up five fields by id, and routes the back and
 * close buttons to backOnClick and closeOnClick through ButterKnife's debouncing click listener.
 * unbind nulls those fields and removes the button listeners. Each lookup fails with an exception
 * if its id is absent from the layout.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.CustomPlaceholderEditText;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class ClaimMissingMilesODSelectionFragment_ViewBinding implements Unbinder {
  private ClaimMissingMilesODSelectionFragment target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View backButtonView;

  private View closeButtonView;

  public ClaimMissingMilesODSelectionFragment_ViewBinding(
      final ClaimMissingMilesODSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.rvAirports = Utils.findRequiredViewAsType(source, R.id.rv_airports, "field 'rvAirports'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_loading_airport_selection, "field 'loadingIndicator'", LoadingIndicator.class);
    target.cpetOrigin = Utils.findRequiredViewAsType(source, R.id.cpet_origin, "field 'cpetOrigin'", CustomPlaceholderEditText.class);
    target.cpetDestination = Utils.findRequiredViewAsType(source, R.id.cpet_destination, "field 'cpetDestination'", CustomPlaceholderEditText.class);
    target.tvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'tvHeaderSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'backOnClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'closeOnClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClaimMissingMilesODSelectionFragment target = this.target;
    // A second call throws, which is why the fragment nulls its unbinder after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call trips the check above.
    this.target = null;

    target.rvAirports = null;
    target.loadingIndicator = null;
    target.cpetOrigin = null;
    target.cpetDestination = null;
    target.tvHeaderSummary = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

/*
 * Connects an airport row holder's name and code TextViews and its separator view to their fields
 * by id. unbind nulls all three and throws IllegalStateException if called a second time.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class FAFAirportSelectionAdapter$AirportItemViewHolder_ViewBinding implements Unbinder {
  private FAFAirportSelectionAdapter.AirportItemViewHolder target;

  public FAFAirportSelectionAdapter$AirportItemViewHolder_ViewBinding(FAFAirportSelectionAdapter.AirportItemViewHolder target,
      View source) {
    this.target = target;

    target.tvAirportName = Utils.findRequiredViewAsType(source, R.id.tv_airport_name, "field 'tvAirportName'", TextView.class);
    target.tvAirportCode = Utils.findRequiredViewAsType(source, R.id.tv_airport_code, "field 'tvAirportCode'", TextView.class);
    // The separator is bound as a plain View because the holder only changes its visibility.
    target.viewSeparator = Utils.findRequiredView(source, R.id.view_separator, "field 'viewSeparator'");
  }

  @Override
  public void unbind() {
    FAFAirportSelectionAdapter.AirportItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tvAirportName = null;
    target.tvAirportCode = null;
    target.viewSeparator = null;
  }
}

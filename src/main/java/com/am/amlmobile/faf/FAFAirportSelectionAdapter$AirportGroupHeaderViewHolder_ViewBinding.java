/*
 * Connects a group header holder's country-name TextView to its field by id, and unbind nulls it
 * again. unbind may run once only; a second call throws IllegalStateException because target is
 * already null.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class FAFAirportSelectionAdapter$AirportGroupHeaderViewHolder_ViewBinding implements Unbinder {
  private FAFAirportSelectionAdapter.AirportGroupHeaderViewHolder target;

  public FAFAirportSelectionAdapter$AirportGroupHeaderViewHolder_ViewBinding(FAFAirportSelectionAdapter.AirportGroupHeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the inflated header layout has no tv_country_name view.
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
  }

  @Override
  public void unbind() {
    FAFAirportSelectionAdapter.AirportGroupHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryName = null;
  }
}

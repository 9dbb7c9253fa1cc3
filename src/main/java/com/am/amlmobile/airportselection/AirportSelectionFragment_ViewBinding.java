/*
 * Assigns the fragment's origin fields, airport list and loading indicator from the inflated view,
 * failing if an id is missing or has another view type. The destination fields are not bound here.
 * unbind clears the four fields and the stored target.
 */
package com.am.amlmobile.airportselection;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.FloatLabeledEditText;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class AirportSelectionFragment_ViewBinding<T extends AirportSelectionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AirportSelectionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fletOrigin = Utils.findRequiredViewAsType(source, R.id.flet_origin, "field 'fletOrigin'", FloatLabeledEditText.class);
    target.etOrigin = Utils.findRequiredViewAsType(source, R.id.et_origin, "field 'etOrigin'", EditText.class);
    target.rvAirports = Utils.findRequiredViewAsType(source, R.id.rv_airports, "field 'rvAirports'", RecyclerView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_loading_airport_selection, "field 'loadingIndicator'", LoadingIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fletOrigin = null;
    target.etOrigin = null;
    target.rvAirports = null;
    target.loadingIndicator = null;

    this.target = null;
  }
}

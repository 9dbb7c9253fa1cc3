/*
 * Connects FAFAirportSelectionActivity's fields to the views with matching ids, looked up in the
 * window's decor view unless another root is given. It routes back-button clicks to onBackClick
 * and keeps that view so unbind can detach the listener. unbind nulls every bound field and may
 * run once only; a second call throws IllegalStateException.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.CustomPlaceholderEditText;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class FAFAirportSelectionActivity_ViewBinding implements Unbinder {
  private FAFAirportSelectionActivity target;

  private View btnBackView;

  public FAFAirportSelectionActivity_ViewBinding(FAFAirportSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FAFAirportSelectionActivity_ViewBinding(final FAFAirportSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with an error built from this description
    // text.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // on back calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    target.cpetOrigin = Utils.findRequiredViewAsType(source, R.id.cpet_origin, "field 'cpetOrigin'", CustomPlaceholderEditText.class);
    target.cpetDestination = Utils.findRequiredViewAsType(source, R.id.cpet_destination, "field 'cpetDestination'", CustomPlaceholderEditText.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
    target.rvAirports = Utils.findRequiredViewAsType(source, R.id.rv_airports, "field 'rvAirports'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FAFAirportSelectionActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.cpetOrigin = null;
    target.cpetDestination = null;
    target.loadingIndicator = null;
    target.rvAirports = null;

    // Detaching the listener ends the back view's reference to the activity through the click
    // handler.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

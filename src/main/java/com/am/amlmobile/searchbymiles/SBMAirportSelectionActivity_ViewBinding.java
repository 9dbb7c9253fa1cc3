/*
 * Binds the activity's back button, search field and airport list from its layout, and routes
 * back-button clicks to onBackClick through a debouncing click listener. The one-argument
 * constructor searches the window's decor view. Each lookup is required, so a missing or wrongly
 * typed view fails during binding. unbind clears the fields and the listener and works once; a
 * second call throws IllegalStateException.
 */
package com.am.amlmobile.searchbymiles;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.CustomPlaceholderEditText;

public class SBMAirportSelectionActivity_ViewBinding implements Unbinder {
  private SBMAirportSelectionActivity target;

  private View btnBackView;

  public SBMAirportSelectionActivity_ViewBinding(SBMAirportSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SBMAirportSelectionActivity_ViewBinding(final SBMAirportSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // The button is kept so unbind can detach its click listener.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.cpetOrigin = Utils.findRequiredViewAsType(source, R.id.cpet_origin, "field 'cpetOrigin'", CustomPlaceholderEditText.class);
    target.rvAirports = Utils.findRequiredViewAsType(source, R.id.rv_airports, "field 'rvAirports'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SBMAirportSelectionActivity target = this.target;
    // target is cleared first, so a repeat call throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.cpetOrigin = null;
    target.rvAirports = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

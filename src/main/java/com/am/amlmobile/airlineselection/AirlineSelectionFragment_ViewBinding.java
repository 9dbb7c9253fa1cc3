/*
 * Links the fragment's annotated view fields and its back-button handler to views inside a given
 * root, and clears them again on unbind. The constructor fills the fields, so they are usable only
 * after binding and only until unbind() is called, which may happen once.
 */
package com.am.amlmobile.airlineselection;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class AirlineSelectionFragment_ViewBinding<T extends AirlineSelectionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View backView;

  @UiThread
  public AirlineSelectionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail at once, naming the field, if the id is absent from the layout
    // or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNoAirlines = Utils.findRequiredViewAsType(source, R.id.rl_no_airlines, "field 'rlNoAirlines'", RelativeLayout.class);
    target.rlAirlines = Utils.findRequiredViewAsType(source, R.id.rl_airlines, "field 'rlAirlines'", RelativeLayout.class);
    target.rvAirlines = Utils.findRequiredViewAsType(source, R.id.rv_airlines, "field 'rvAirlines'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'backOnClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so the back press is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rlNoAirlines = null;
    target.rlAirlines = null;
    target.rvAirlines = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}

/*
 * ButterKnife view binding for FAFAirlineSelectionActivity. Its constructor finds each required
 * view in the given root and stores it in the activity's fields, failing at once if a view is
 * missing or has the wrong type. It also connects the back button's click to onBackClick. unbind
 * undoes this by clearing the fields and removing the listener, and can run only once.
 */
package com.am.amlmobile.airlineselection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class FAFAirlineSelectionActivity_ViewBinding implements Unbinder {
  private FAFAirlineSelectionActivity target;

  private View btnBackView;

  public FAFAirlineSelectionActivity_ViewBinding(FAFAirlineSelectionActivity target) {
    // Uses the window's decor view as the root, so setContentView has to be called before binding;
    // onCreate does this.
    this(target, target.getWindow().getDecorView());
  }

  public FAFAirlineSelectionActivity_ViewBinding(FAFAirlineSelectionActivity target, View source) {
    this.target = target;

    // Throws with the quoted field description if the id is missing from the layout or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Looked up once as a plain View because it serves both the btnBack field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // Kept so unbind can remove the click listener from the same view.
    btnBackView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after an earlier one, so
    // a fast double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
    target.rlNoAirlines = Utils.findRequiredViewAsType(source, R.id.rl_no_airlines, "field 'rlNoAirlines'", RelativeLayout.class);
    target.rlAirlines = Utils.findRequiredViewAsType(source, R.id.rl_airlines, "field 'rlAirlines'", RelativeLayout.class);
    target.rvAirlines = Utils.findRequiredViewAsType(source, R.id.rv_airlines, "field 'rvAirlines'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FAFAirlineSelectionActivity target = this.target;
    // target is cleared below, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnBack = null;
    target.loadingIndicator = null;
    target.rlNoAirlines = null;
    target.rlAirlines = null;
    target.rvAirlines = null;

    // Removes the listener so the view no longer refers to this binding or the activity after
    // unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

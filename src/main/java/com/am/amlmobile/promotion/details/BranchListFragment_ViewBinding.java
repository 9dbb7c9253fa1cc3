/*
 * Wires a BranchListFragment to its layout. It finds the list, title, subtitle and back-button
 * views, stores them on the fragment and routes back-button clicks to backOnClick. unbind reverses
 * all of this.
 */
package com.am.amlmobile.promotion.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class BranchListFragment_ViewBinding implements Unbinder {
  private BranchListFragment target;

  private View view2131230831;

  @UiThread
  public BranchListFragment_ViewBinding(final BranchListFragment target, View source) {
    this.target = target;

    View view;
    target.rvBranchList = Utils.findRequiredViewAsType(source, R.id.rv_branch_list, "field 'rvBranchList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'backOnClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // Kept so that unbind can remove the click listener from this same view after the fragment's
    // field has been cleared.
    view2131230831 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap calls
    // backOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    BranchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBranchList = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.btnBack = null;

    // Removing the listener stops the anonymous listener, which captures the fragment, from
    // keeping it reachable after unbind.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}

/*
 * Binds the fragment's back button by id and routes its clicks to onCloseClicked. There is only a
 * two-argument constructor, which takes the fragment's inflated root as the source. The button is
 * kept in its own field so that unbind can detach the click listener as well as clear the
 * fragment's field.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class TopUpTutorialFragment_ViewBinding implements Unbinder {
  private TopUpTutorialFragment target;

  private View btnBackView;

  public TopUpTutorialFragment_ViewBinding(final TopUpTutorialFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onCloseClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener drops a tap that follows another too closely, so one quick double
    // tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TopUpTutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

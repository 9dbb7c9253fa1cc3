/*
 * Wires FAFFormFragment's annotated fields to views in the inflated layout and sends close-button
 * clicks, through a listener that ignores rapid repeat clicks, to backOnClick. unbind reverses
 * both steps and may be called only once.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.LockableScrollView;

public class FAFFormFragment_ViewBinding implements Unbinder {
  private FAFFormFragment target;

  private View btnCloseView;

  /**
   * Each lookup throws right away if the id is missing or has another view type, naming the field
   * or method in the message.
   */
  public FAFFormFragment_ViewBinding(final FAFFormFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'backOnClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    // The close view is kept so that unbind can remove its listener.
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    target.scrollViewFafPages = Utils.findRequiredViewAsType(source, R.id.sc_faf_pages, "field 'scrollViewFafPages'", LockableScrollView.class);
    target.layoutFafContent = Utils.findRequiredViewAsType(source, R.id.layout_faf_content, "field 'layoutFafContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FAFFormFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnClose = null;
    target.scrollViewFafPages = null;
    target.layoutFafContent = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}

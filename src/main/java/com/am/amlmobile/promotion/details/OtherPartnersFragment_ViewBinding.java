/*
 * Wires an OtherPartnersFragment to its layout. It stores the RecyclerView on the fragment and
 * sends clicks on the white back icon to onClick. unbind clears both.
 */
package com.am.amlmobile.promotion.details;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class OtherPartnersFragment_ViewBinding implements Unbinder {
  private OtherPartnersFragment target;

  private View view2131231097;

  @UiThread
  public OtherPartnersFragment_ViewBinding(final OtherPartnersFragment target, View source) {
    this.target = target;

    View view;
    target.rvOtherPartners = Utils.findRequiredViewAsType(source, R.id.rv_other_partners, "field 'rvOtherPartners'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'onClick'");
    // Kept so that unbind can detach the listener from the same view later.
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OtherPartnersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOtherPartners = null;

    // Detaching the listener drops the anonymous listener's hold on the fragment.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}

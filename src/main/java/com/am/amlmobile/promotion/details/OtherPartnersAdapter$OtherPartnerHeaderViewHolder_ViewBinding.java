/*
 * Looks up the region-name TextView inside an other-partners header row and stores it on that view
 * holder, then clears the reference when unbind is called.
 */
package com.am.amlmobile.promotion.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class OtherPartnersAdapter$OtherPartnerHeaderViewHolder_ViewBinding implements Unbinder {
  private OtherPartnersAdapter.OtherPartnerHeaderViewHolder target;

  @UiThread
  public OtherPartnersAdapter$OtherPartnerHeaderViewHolder_ViewBinding(
      OtherPartnersAdapter.OtherPartnerHeaderViewHolder target, View source) {
    this.target = target;

    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherPartnersAdapter.OtherPartnerHeaderViewHolder target = this.target;
    // Calling unbind again after the target is cleared throws, so each binding is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegionName = null;
  }
}

/*
 * Binds the single title view of a PartnersHeaderViewHolder, which requires tv_partners_header to
 * exist as a TextView, and clears it in unbind. The adapter binds no data to this row, so the text
 * comes from the layout.
 */
package com.am.amlmobile.pillars.travel.adatpers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TravelHomeListAdapter$PartnersHeaderViewHolder_ViewBinding implements Unbinder {
  private TravelHomeListAdapter.PartnersHeaderViewHolder target;

  @UiThread
  public TravelHomeListAdapter$PartnersHeaderViewHolder_ViewBinding(TravelHomeListAdapter.PartnersHeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if the header layout lacks this id or holds a view of another class.
    target.mTvPartnersHeader = Utils.findRequiredViewAsType(source, R.id.tv_partners_header, "field 'mTvPartnersHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelHomeListAdapter.PartnersHeaderViewHolder target = this.target;
    // Guards against a double unbind; once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPartnersHeader = null;
  }
}

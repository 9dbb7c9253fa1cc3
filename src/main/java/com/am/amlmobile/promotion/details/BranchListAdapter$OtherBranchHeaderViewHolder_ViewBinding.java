/*
 * Looks up the region-name TextView inside a branch-list header row and stores it on the header
 * view holder, then clears that reference when unbind is called.
 */
package com.am.amlmobile.promotion.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class BranchListAdapter$OtherBranchHeaderViewHolder_ViewBinding implements Unbinder {
  private BranchListAdapter.OtherBranchHeaderViewHolder target;

  @UiThread
  public BranchListAdapter$OtherBranchHeaderViewHolder_ViewBinding(
      BranchListAdapter.OtherBranchHeaderViewHolder target, View source) {
    this.target = target;

    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchListAdapter.OtherBranchHeaderViewHolder target = this.target;
    // A second call to unbind finds the target already nulled and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegionName = null;
  }
}

/*
 * Connects NumShopsOutsideRegionViewHolder's text and layout fields to the views with ids
 * tv_num_branches and rl_shops_outside_region, and clears both on unbind. Each lookup throws if
 * its view is missing or of another type.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class NumShopsOutsideRegionViewHolder_ViewBinding implements Unbinder {
  private NumShopsOutsideRegionViewHolder target;

  public NumShopsOutsideRegionViewHolder_ViewBinding(NumShopsOutsideRegionViewHolder target,
      View source) {
    this.target = target;

    target.mTvNumBranches = Utils.findRequiredViewAsType(source, R.id.tv_num_branches, "field 'mTvNumBranches'", TextView.class);
    // The row layout is bound here before the constructor sets its white background and the setup
    // method attaches the click handler.
    target.rlShopOutSideRegion = Utils.findRequiredViewAsType(source, R.id.rl_shops_outside_region, "field 'rlShopOutSideRegion'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NumShopsOutsideRegionViewHolder target = this.target;
    // Unbinding works only once; after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumBranches = null;
    target.rlShopOutSideRegion = null;
  }
}

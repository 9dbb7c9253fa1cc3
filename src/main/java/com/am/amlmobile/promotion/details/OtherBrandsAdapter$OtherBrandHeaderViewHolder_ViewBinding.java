/*
 * Binds the region-name TextView of an OtherBrandsAdapter header row when built, and fails if that
 * view is missing or is not a TextView. On unbind it clears the field, and a second unbind throws
 * because the target is already null.
 */
package com.am.amlmobile.promotion.details;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class OtherBrandsAdapter$OtherBrandHeaderViewHolder_ViewBinding<T extends OtherBrandsAdapter.OtherBrandHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherBrandsAdapter$OtherBrandHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRegionName = null;

    this.target = null;
  }
}

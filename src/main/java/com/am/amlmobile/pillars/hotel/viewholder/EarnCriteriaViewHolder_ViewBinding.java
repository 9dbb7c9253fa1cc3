/*
 * Connects EarnCriteriaViewHolder's pager and page indicator fields to views found by id in the
 * row. unbind clears them again and can run only once per binding.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator;

public class EarnCriteriaViewHolder_ViewBinding implements Unbinder {
  private EarnCriteriaViewHolder target;

  public EarnCriteriaViewHolder_ViewBinding(EarnCriteriaViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has another type.
    target.mVpEarnCriteria = Utils.findRequiredViewAsType(source, R.id.vp_earn_criteria, "field 'mVpEarnCriteria'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    EarnCriteriaViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpEarnCriteria = null;
    target.mPageIndicator = null;
  }
}

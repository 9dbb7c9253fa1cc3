/*
 * Finds the five views of an earn criteria row by id and assigns them to EarnCriteriaViewHolder,
 * casting the four text views to TextView. Any missing id makes the constructor throw, and unbind
 * nulls the same five fields.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class EarnCriteriaViewHolder_ViewBinding implements Unbinder {
    private EarnCriteriaViewHolder target;

    public EarnCriteriaViewHolder_ViewBinding(EarnCriteriaViewHolder target, View source) {
        this.target = target;

        target.mTvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'mTvGroupTitle'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'mTvEarn'", TextView.class);
        target.mTvEarnOnly = Utils.findRequiredViewAsType(source, R.id.tv_earn_only, "field 'mTvEarnOnly'", TextView.class);
        // The separator only has its visibility toggled, so it is kept as a plain View with no
        // cast.
        target.mViewItemSeparator = Utils.findRequiredView(source, R.id.view_item_separator, "field 'mViewItemSeparator'");
    }

    @Override
    public void unbind() {
        EarnCriteriaViewHolder target = this.target;
        // Prevents a second unbind from running; it throws instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGroupTitle = null;
        target.mTvTitle = null;
        target.mTvEarn = null;
        target.mTvEarnOnly = null;
        target.mViewItemSeparator = null;
    }
}

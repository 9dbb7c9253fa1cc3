/*
 * Assigns the earn-miles title TextView and the ViewPager from the item layout to
 * EarnInfoViewHolder and nulls both on unbind. Lookups fail at construction if an id is missing or
 * a view has the wrong type.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class EarnInfoViewHolder_ViewBinding implements Unbinder {
    private EarnInfoViewHolder target;

    public EarnInfoViewHolder_ViewBinding(EarnInfoViewHolder target, View source) {
        this.target = target;

        target.mTvEarnMilesTitle = Utils.findRequiredViewAsType(source, R.id.tv_earn_miles_title, "field 'mTvEarnMilesTitle'", TextView.class);
        target.mVpEarnMiles = Utils.findRequiredViewAsType(source, R.id.vp_earn_miles, "field 'mVpEarnMiles'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EarnInfoViewHolder target = this.target;
        // A second unbind call throws, since target is nulled here on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEarnMilesTitle = null;
        target.mVpEarnMiles = null;
    }
}

/*
 * Looks up the three views of BranchesContinentViewHolder by resource id when ButterKnife binds
 * the holder, and clears them again on unbind.
 */
package com.am.amlmobile.pillars.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class BranchesContinentViewHolder_ViewBinding implements Unbinder {
    private BranchesContinentViewHolder target;

    public BranchesContinentViewHolder_ViewBinding(BranchesContinentViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the view is missing or not of the stated class.
        target.mRlBrancesContinent = Utils.findRequiredViewAsType(source, R.id.rl_branches_continent, "field 'mRlBrancesContinent'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchesContinentViewHolder target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRlBrancesContinent = null;
        target.mTvName = null;
        target.mTvNum = null;
    }
}

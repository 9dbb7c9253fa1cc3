/*
 * Fills BranchesLocalViewHolder's row layout, title and address fields from the item view by
 * resource id. On unbind it sets them to null so the holder no longer refers to those views.
 */
package com.am.amlmobile.pillars.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class BranchesLocalViewHolder_ViewBinding implements Unbinder {
    private BranchesLocalViewHolder target;

    public BranchesLocalViewHolder_ViewBinding(BranchesLocalViewHolder target, View source) {
        this.target = target;
        // The lookup throws if the id is missing or the view is of another class.
        target.mRlBrancesLocal = Utils.findRequiredViewAsType(source, R.id.rl_branches_local, "field 'mRlBrancesLocal'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchesLocalViewHolder target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRlBrancesLocal = null;
        target.mTvTitle = null;
        target.mTvAddress = null;
    }
}

/*
 * Looks up the branch list title TextView in the row layout and assigns it to the holder's field.
 * Construction fails if the id is missing or the view is not a TextView, and unbind clears the
 * field again.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class BranchListTitleViewHolder_ViewBinding implements Unbinder {
    private BranchListTitleViewHolder target;

    public BranchListTitleViewHolder_ViewBinding(BranchListTitleViewHolder target, View source) {
        this.target = target;

        target.mTvBranchListTitle = Utils.findRequiredViewAsType(source, R.id.tv_branch_list_title, "field 'mTvBranchListTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchListTitleViewHolder target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBranchListTitle = null;
    }
}

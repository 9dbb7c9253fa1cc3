/*
 * Connects BranchListInfoViewHolder's annotated fields to views in the row layout and routes taps
 * on the row container to its click method. The constructor does every lookup at once, so a
 * missing id or wrong view type fails there. unbind reverses this by nulling the fields and
 * removing the click listener.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class BranchListInfoViewHolder_ViewBinding implements Unbinder {
    private BranchListInfoViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view838;

    public BranchListInfoViewHolder_ViewBinding(final BranchListInfoViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, which is why the description
        // names both in any error message.
        view = Utils.findRequiredView(source, R.id.ll_branch_list_item, "field 'llBranchListItem' and method 'branchItemOnClickEvent'");
        target.llBranchListItem = Utils.castView(view, R.id.ll_branch_list_item, "field 'llBranchListItem'", LinearLayout.class);
        view838 = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first one has
        // been handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.branchItemOnClickEvent();
            }
        });
        target.mTvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'mTvBranchName'", TextView.class);
        target.mTvBranchAddress = Utils.findRequiredViewAsType(source, R.id.tv_branch_address, "field 'mTvBranchAddress'", TextView.class);
        target.viewPartnerBranchListSeparator = Utils.findRequiredView(source, R.id.view_partner_branch_list_separator, "field 'viewPartnerBranchListSeparator'");
        target.viewPartnerBranchListMarginBottom = Utils.findRequiredView(source, R.id.view_partner_branch_list_margin_bottom, "field 'viewPartnerBranchListMarginBottom'");
    }

    @Override
    public void unbind() {
        BranchListInfoViewHolder target = this.target;
        // Nulling target here means a second unbind call throws instead of running the clean-up
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBranchListItem = null;
        target.mTvBranchName = null;
        target.mTvBranchAddress = null;
        target.viewPartnerBranchListSeparator = null;
        target.viewPartnerBranchListMarginBottom = null;

        view838.setOnClickListener(null);
        view838 = null;
    }
}

/*
 * Attaches a CheckInViewHolder to its inflated layout. It stores the record container, the
 * progress text and the view-all row, found by id inside source, in the holder's fields, and
 * unbind clears them. A missing id or a view of the wrong type makes the lookup throw.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSummaryAdapter$CheckInViewHolder_ViewBinding implements Unbinder {
    private CampaignSummaryAdapter.CheckInViewHolder target;

    public CampaignSummaryAdapter$CheckInViewHolder_ViewBinding(CampaignSummaryAdapter.CheckInViewHolder target, View source) {
        this.target = target;

        // These ids are searched only within source, so the earn record binding can reuse the same
        // ids without clashing.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.rlViewAll = Utils.findRequiredViewAsType(source, R.id.rl_view_all, "field 'rlViewAll'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CampaignSummaryAdapter.CheckInViewHolder target = this.target;
        // Clearing target before the fields makes any repeated unbind call throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.tvProgress = null;
        target.rlViewAll = null;
    }
}

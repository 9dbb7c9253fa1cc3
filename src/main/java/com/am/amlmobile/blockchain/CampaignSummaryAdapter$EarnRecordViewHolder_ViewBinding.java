/*
 * Attaches an EarnRecordViewHolder to its inflated layout. It looks up the record container and
 * the view-all row by id inside source and stores them in the holder. unbind drops both
 * references, and it may run only once.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSummaryAdapter$EarnRecordViewHolder_ViewBinding implements Unbinder {
    private CampaignSummaryAdapter.EarnRecordViewHolder target;

    public CampaignSummaryAdapter$EarnRecordViewHolder_ViewBinding(CampaignSummaryAdapter.EarnRecordViewHolder target, View source) {
        this.target = target;

        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.rlViewAll = Utils.findRequiredViewAsType(source, R.id.rl_view_all, "field 'rlViewAll'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CampaignSummaryAdapter.EarnRecordViewHolder target = this.target;
        // After the first unbind target is null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.rlViewAll = null;
    }
}

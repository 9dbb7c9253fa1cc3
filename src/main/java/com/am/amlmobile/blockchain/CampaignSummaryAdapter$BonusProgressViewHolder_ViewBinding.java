/*
 * Attaches a BonusProgressViewHolder to its inflated layout. The constructor looks up three child
 * views by id inside source and stores them in the holder's fields, and unbind clears those fields
 * again. Each lookup throws if the id is missing or the view has another type.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSummaryAdapter$BonusProgressViewHolder_ViewBinding implements Unbinder {
    private CampaignSummaryAdapter.BonusProgressViewHolder target;

    public CampaignSummaryAdapter$BonusProgressViewHolder_ViewBinding(CampaignSummaryAdapter.BonusProgressViewHolder target, View source) {
        this.target = target;

        target.tvBonusEarn = Utils.findRequiredViewAsType(source, R.id.tv_bonus_earn, "field 'tvBonusEarn'", TextView.class);
        target.tvNextBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_next_bonus_amount, "field 'tvNextBonusAmount'", TextView.class);
        target.bonusMilesProgressView = Utils.findRequiredViewAsType(source, R.id.bonus_miles_progress_view, "field 'bonusMilesProgressView'", BonusMilesProgressView.class);
    }

    @Override
    public void unbind() {
        CampaignSummaryAdapter.BonusProgressViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBonusEarn = null;
        target.tvNextBonusAmount = null;
        target.bonusMilesProgressView = null;
    }
}

/*
 * Assigns a month holder's diamondView from its item view by id, failing if that view is missing
 * or not a CampaignLuckyDrawDiamondView. unbind clears the field and throws on a repeated call.
 */
package com.am.amlmobile.blockchain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignLuckyDrawDetailsChanceAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CampaignLuckyDrawDetailsChanceAdapter.ViewHolder holder;

    public CampaignLuckyDrawDetailsChanceAdapter$ViewHolder_ViewBinding(CampaignLuckyDrawDetailsChanceAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.diamondView = Utils.findRequiredViewAsType(source, R.id.diamond_view, "field 'diamondView'", CampaignLuckyDrawDiamondView.class);
    }

    @Override
    public void unbind() {
        CampaignLuckyDrawDetailsChanceAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.diamondView = null;
    }
}

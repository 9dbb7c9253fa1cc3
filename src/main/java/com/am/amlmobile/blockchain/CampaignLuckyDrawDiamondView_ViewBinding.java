/*
 * Connects the diamond view's image, count label and tagline TextView to the children of its own
 * inflated layout, and nulls them on unbind. The one-argument constructor uses the view as its own
 * search root, matching CampaignLuckyDrawDiamondView, which inflates its layout into itself before
 * binding.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignLuckyDrawDiamondView_ViewBinding implements Unbinder {

    private CampaignLuckyDrawDiamondView target;

    public CampaignLuckyDrawDiamondView_ViewBinding(CampaignLuckyDrawDiamondView target) {
        this(target, target);
    }

    public CampaignLuckyDrawDiamondView_ViewBinding(CampaignLuckyDrawDiamondView target, View source) {
        this.target = target;

        target.ivDiamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'ivDiamond'", ImageView.class);
        target.tvLuckyDrawCount = Utils.findRequiredViewAsType(source, R.id.tv_lucky_draw_count, "field 'tvLuckyDrawCount'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        CampaignLuckyDrawDiamondView target = this.target;
        // Because target is set to null right after this check, a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDiamond = null;
        target.tvLuckyDrawCount = null;
        target.tvText = null;
    }

}

/*
 * Connects `PromotionHomeFragment`'s pager and campaign button fields to their views by id. It
 * also routes clicks on the button to `onCampaignClick` through a debouncing listener. `unbind`
 * reverses all of it, and the fragment calls it from `onDestroyView`.
 */
package com.am.amlmobile.promotion.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.blockchain.CampaignButton;

public class PromotionHomeFragment_ViewBinding implements Unbinder {
    private PromotionHomeFragment target;
    private View btnCampaignView;

    public PromotionHomeFragment_ViewBinding(final PromotionHomeFragment target, View source) {
        this.target = target;

        target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.pager_magazine_view, "field 'mHomeViewPager'", HomeViewPager.class);
        View view;
        // The required lookup throws if the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_campaign, "field 'btnCampaign' and method 'onCampaignClick'");
        target.btnCampaign = Utils.castView(view, R.id.btn_campaign, "field 'btnCampaign'", CampaignButton.class);
        btnCampaignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCampaignClick();
            }
        });
    }

    @Override
    public void unbind() {
        PromotionHomeFragment target = this.target;
        // A second call throws, so each binding may be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeViewPager = null;
        target.btnCampaign = null;

        // Removing the listener drops the view's last reference to the fragment held by this
        // binding.
        btnCampaignView.setOnClickListener(null);
        btnCampaignView = null;
    }
}

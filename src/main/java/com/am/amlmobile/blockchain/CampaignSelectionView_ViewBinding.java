/*
 * Binds CampaignSelectionView's fields to views in its own hierarchy. Clicks on the background and
 * on the close button both reach onCloseClick through debounced listeners. unbind clears the
 * fields and listeners and can run only once.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSelectionView_ViewBinding implements Unbinder {

    private CampaignSelectionView target;
    private View viewBackgroundView;
    private View closeButton;

    public CampaignSelectionView_ViewBinding(CampaignSelectionView target) {
        // The one-argument form uses the view itself as the source to search.
        this(target, target);
    }

    public CampaignSelectionView_ViewBinding(final CampaignSelectionView target, View source) {
        this.target = target;

        // The background view is both a bound field and a click target, so a single lookup serves
        // both.
        View view = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground' and method 'onCloseClick'");
        target.viewBackground = view;
        viewBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.llCampaignList = Utils.findRequiredViewAsType(source, R.id.ll_campaign_list, "field 'llCampaignList'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        CampaignSelectionView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBackground = null;
        target.rlContainer = null;
        target.llCampaignList = null;
        target.tvTitle = null;

        // Removing the listeners drops their references to the view.
        viewBackgroundView.setOnClickListener(null);
        viewBackgroundView = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}

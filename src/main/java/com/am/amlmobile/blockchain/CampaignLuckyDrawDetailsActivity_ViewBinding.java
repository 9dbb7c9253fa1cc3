/*
 * Links the activity's annotated view fields to views looked up by id, and routes clicks on the
 * result banner and on the back icon to onResultClick and onBackClicked through debouncing click
 * listeners. unbind reverses this by clearing the fields and the two listeners, and it throws if
 * called a second time.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignLuckyDrawDetailsActivity_ViewBinding implements Unbinder {

    private CampaignLuckyDrawDetailsActivity target;

    /**
     * The two clicked views are kept so that unbind can detach their listeners.
     */
    private View viewResult;

    private View viewBack;

    public CampaignLuckyDrawDetailsActivity_ViewBinding(CampaignLuckyDrawDetailsActivity target) {
        // With only the activity given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CampaignLuckyDrawDetailsActivity_ViewBinding(final CampaignLuckyDrawDetailsActivity target, View source) {
        this.target = target;

        View view;

        // Each required lookup fails if the id is absent from the layout or the view is not of the
        // given class; the quoted text names the field in that error.
        target.tvCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'tvCampaignTitle'", TextView.class);
        target.tvCampaignSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_subtitle, "field 'tvCampaignSubtitle'", TextView.class);
        target.rvMonthChance = Utils.findRequiredViewAsType(source, R.id.rv_month_chance, "field 'rvMonthChance'", RecyclerView.class);

        // One lookup serves both the rlResult field and the onResultClick handler.
        view = Utils.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onResultClick'");
        target.rlResult = Utils.castView(view, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
        viewResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onResultClick();
            }
        });

        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);

        // The back icon has only a click handler and no field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CampaignLuckyDrawDetailsActivity target = this.target;
        // Clearing target first makes any second call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCampaignTitle = null;
        target.tvCampaignSubtitle = null;
        target.rvMonthChance = null;
        target.rlResult = null;
        target.ivArrow = null;
        target.tvResult = null;
        target.rvTransaction = null;

        viewResult.setOnClickListener(null);
        viewResult = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}

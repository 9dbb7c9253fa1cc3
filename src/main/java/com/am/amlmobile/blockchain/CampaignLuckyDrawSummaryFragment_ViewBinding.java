/*
 * Connects a CampaignLuckyDrawSummaryFragment to the views of its inflated layout. The constructor
 * looks up each required view by id, stores it in the matching fragment field, and attaches
 * debounced click listeners for the back, membership card and how-to-play controls, each of which
 * calls the fragment's handler. unbind reverses all of this: it clears the fields and the
 * listeners, and it can run only once.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;

public class CampaignLuckyDrawSummaryFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which makes a second unbind call fail.
     */
    private CampaignLuckyDrawSummaryFragment target;
    /**
     * The clickable views are kept here only so that unbind can remove their listeners.
     */
    private View viewBack;
    private View viewMembershipCard;
    private View viewHowToPlay;

    public CampaignLuckyDrawSummaryFragment_ViewBinding(final CampaignLuckyDrawSummaryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // and the description string names the field in that error.
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
        target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
        target.rlCampaignExpired = Utils.findRequiredViewAsType(source, R.id.rl_campaign_expired, "field 'rlCampaignExpired'", RelativeLayout.class);
        target.tvCampaignExpiredTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_expired_title, "field 'tvCampaignExpiredTitle'", TextView.class);
        target.tvCampaignExpiredSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_expired_subtitle, "field 'tvCampaignExpiredSubtitle'", TextView.class);
        target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);

        View view;

        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
        viewBack = view;
        // The debouncing listener ignores quick repeat taps, so one tap runs the handler only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_membership_card, "method 'onMembershipCardClick'");
        viewMembershipCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMembershipCardClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_how_to_play, "method 'onHowToPlayClick'");
        viewHowToPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHowToPlayClick();
            }
        });
    }

    @Override
    public void unbind() {
        CampaignLuckyDrawSummaryFragment target = this.target;
        // A second call throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.rvMain = null;
        target.rlBottomBar = null;
        target.rlCampaignExpired = null;
        target.tvCampaignExpiredTitle = null;
        target.tvCampaignExpiredSubtitle = null;
        target.llActions = null;

        // Removing the listeners drops their references to the fragment, so the released views no
        // longer keep it reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMembershipCard.setOnClickListener(null);
        viewMembershipCard = null;
        viewHowToPlay.setOnClickListener(null);
        viewHowToPlay = null;
    }
}

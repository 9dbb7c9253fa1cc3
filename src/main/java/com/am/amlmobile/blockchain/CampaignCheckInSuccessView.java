/*
 * A view that fades in to report a successful check-in and fades out when tapped. Every
 * constructor calls init, which inflates the layout, binds its views, and leaves the view
 * transparent and GONE until show is called. show and dismiss share the animating flag, so a call
 * made while a fade is still running is ignored, not queued. dismissListener is notified only
 * after the fade-out ends and the view is GONE. populate fills the two name fields from the
 * campaign that CampaignManager returns.
 */
package com.am.amlmobile.blockchain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignMerchant;

public class CampaignCheckInSuccessView extends RelativeLayout {
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_mother_name)
    TextView tvMotherName;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;

    /**
     * True from the start of a fade until its end callback runs; while it is set, show and dismiss
     * do nothing.
     */
    private boolean animating = false;
    private OnDismissListener dismissListener;

    public CampaignCheckInSuccessView(Context context) {
        super(context);
        init();
    }

    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.view_campaign_check_in_success, this);
        ButterKnife.bind(this);

        // Starting from alpha 0 lets the first show fade in from fully transparent.
        setAlpha(0);
        setVisibility(View.GONE);

        // A tap anywhere on the view dismisses it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        if (!animating) {
            animating = true;

            setVisibility(View.VISIBLE);
            // Each fade sets its own end listener; this one only clears the flag and leaves the
            // view VISIBLE at full alpha.
            animate().alpha(1).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animating = false;
                }
            });
        }
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void dismiss() {
        if (!animating) {
            animating = true;

            // The view becomes GONE only after the fade finishes, so it stays visible while fading
            // out.
            animate().alpha(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(View.GONE);
                    animating = false;

                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            });
        }
    }

    /**
     * Shows the campaign title and merchant name when childId matches a merchant of the campaign,
     * otherwise the raw ids. The result of getCampaign is used directly, so motherId must resolve
     * to a campaign.
     */
    public void populate(String motherId, String childId) {
        Campaign campaign = CampaignManager.getInstance().getCampaign(motherId);
        CampaignMerchant child = campaign.getMerchant(childId);

        if (child != null) {
            tvMotherName.setText(campaign.getTitle());
            tvChildName.setText(child.getName());
        } else {
            tvMotherName.setText(motherId);
            tvChildName.setText(childId);
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public CampaignCheckInSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CampaignCheckInSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CampaignCheckInSuccessView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}

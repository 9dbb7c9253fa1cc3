/*
 * Shows an overlay panel that lists campaigns as CampaignItemView rows over a dimming background,
 * and starts hidden. setCampaignList rebuilds the rows, and tapping a row reports its campaign to
 * the select listener. Tapping the background or the close button slides the panel away.
 * showWithAnimation waits for a layout pass to measure the container, then slides it up from below
 * while the background fades in. hideWithAnimation reverses this, sets the view to GONE and then
 * notifies the close listener.
 */
package com.am.amlmobile.blockchain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.blockchain.model.Campaign;

import java.util.List;

public class CampaignSelectionView extends RelativeLayout {

    /**
     * Both listeners are optional; while one is null, the matching event is ignored.
     */
    private CampaignSelectListener selectListener;
    private CloseListener closeListener;

    @BindView(R.id.view_background) View viewBackground;
    @BindView(R.id.rl_container) RelativeLayout rlContainer;
    @BindView(R.id.ll_campaign_list) LinearLayout llCampaignList;
    @BindView(R.id.tv_title) TextView tvTitle;

    public CampaignSelectionView(Context context) {
        super(context);

        init();
    }

    public CampaignSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CampaignSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public CampaignSelectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * All four constructors use this method: it inflates the layout into this view, binds the
     * fields and starts the view as GONE.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_campaign_selection, this);

        ButterKnife.bind(this);

        setVisibility(View.GONE);
    }

    /**
     * Clicks on both the background and the close button lead here.
     */
    @OnClick({R.id.view_background, R.id.btn_close})
    public void onCloseClick() {
        hideWithAnimation();
    }

    public void setCampaignList(List<Campaign> list) {
        tvTitle.setText(getContext().getString(R.string.campaign_selection_title));
        // Existing rows are cleared first, so calling this again replaces the list instead of
        // adding to it.
        llCampaignList.removeAllViews();

        // One LayoutParams instance is shared by all the rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < list.size(); i++) {
            CampaignItemView itemView = new CampaignItemView(getContext());
            itemView.setCampaign(list.get(i));
            itemView.setLayoutParams(layoutParams);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        // The campaign is read back from the tapped row rather than captured from
                        // the loop index.
                        selectListener.onCampaignSelected(((CampaignItemView) v).getCampaign());
                    }
                }
            });

            llCampaignList.addView(itemView);
        }
    }

    public void setOnCampaignSelectListener(CampaignSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setOnCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void hideWithAnimation() {
        // The container moves down by its full height, so it ends up just out of view.
        int height = rlContainer.getHeight();

        rlContainer.animate().translationY(height).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                CampaignSelectionView.this.setVisibility(GONE);

                // The container's animator is reused by showWithAnimation, so this end listener is
                // cleared to stop it from hiding the view again after a later show.
                rlContainer.animate().setListener(null);

                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        }).start();

        viewBackground.animate().alpha(0).setDuration(500).start();
    }

    public void showWithAnimation() {
        // Wait for layout so the container height is known before sliding it in
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so that it runs only on the next layout pass.
                CampaignSelectionView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = rlContainer.getHeight();

                // The container starts one full height below its resting place and slides up to
                // zero.
                rlContainer.setTranslationY(height);
                viewBackground.setAlpha(0);

                setVisibility(View.VISIBLE);

                rlContainer.animate().translationY(0).setDuration(500).start();
                viewBackground.animate().alpha(1).setDuration(500).start();
            }
        });

        // INVISIBLE rather than GONE lets the view be laid out and measured, so the listener above
        // sees a real container height.
        setVisibility(View.INVISIBLE);
    }

    public interface CampaignSelectListener {
        void onCampaignSelected(Campaign campaign);
    }

    public interface CloseListener {
        void onClose();
    }

}

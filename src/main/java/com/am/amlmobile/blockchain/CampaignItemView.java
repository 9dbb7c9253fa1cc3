/*
 * Displays one campaign as a tile: its name parsed from HTML and made bold, its first image loaded
 * by Glide, and an "ended" overlay when the campaign has finished. setCampaign stores the campaign
 * so getCampaign can return it, and must run after a constructor has inflated and bound the views.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.ImageTextUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class CampaignItemView extends RelativeLayout {

    /**
     * The campaign last passed to setCampaign; null until that call.
     */
    private Campaign campaign;

    @BindView(R.id.iv_campaign)
    ImageView ivCampaign;
    @BindView(R.id.tv_campaign_name)
    TextView tvCampaignName;
    @BindView(R.id.rl_campaign_ended)
    RelativeLayout rlCampaignEnded;

    public CampaignItemView(Context context) {
        super(context);
        inflateLayout();
    }

    public CampaignItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_item_campaign, this);
        ButterKnife.bind(this);
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
        // The name is parsed as HTML first, and the bold typeface is applied to the result.
        tvCampaignName.setText(ImageTextUtils.applyBoldTypeface(AndroidUtils.fromHtmlCompat(campaign.getName())));

        List<String> imageUrls = campaign.getImageUrls();
        String imageUrl = null;
        // With an empty list imageUrl stays null, and Glide treats a null model as a failed load,
        // so the error image is shown.
        if (imageUrls.size() > 0) {
            imageUrl = imageUrls.get(0);
        }

        // Clearing the image first stops a reused tile from showing the previous campaign's
        // picture while the new one loads.
        ivCampaign.setImageResource(0);
        Glide.with(getContext())
                .load(imageUrl)
                .error(R.drawable.icn_image_unavailable)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The error image is centered without being scaled up; returning false
                        // lets Glide still set the drawable on the view itself.
                        ivCampaign.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // A loaded image is scaled to fit the view while keeping its proportions.
                        ivCampaign.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return false;
                    }
                })
                .into(ivCampaign);

        // The overlay is set in both directions, so a reused tile never keeps the previous
        // campaign's ended state.
        if (campaign.isEnded()) {
            rlCampaignEnded.setVisibility(VISIBLE);
        } else {
            rlCampaignEnded.setVisibility(GONE);
        }
    }
}

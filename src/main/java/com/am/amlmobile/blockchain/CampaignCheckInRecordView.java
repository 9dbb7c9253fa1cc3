/*
 * Shows one check-in record as a merchant name and an icon. bindRecord looks up the merchant by
 * child id in the campaign held by CampaignManager, picks the text and image from whether the
 * record is checked in, and loads the image with Glide, falling back to bundled drawables when
 * loading fails. Every constructor calls init, which creates the views bindRecord fills.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.am.amlmobile.blockchain.model.CampaignCheckInRecord;
import com.am.amlmobile.blockchain.model.CampaignMerchant;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CampaignCheckInRecordView extends RelativeLayout {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    public CampaignCheckInRecordView(final Context context) {
        super(context);
        init();
    }

    public CampaignCheckInRecordView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CampaignCheckInRecordView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CampaignCheckInRecordView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                                     final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.view_check_in_record, this);
        ButterKnife.bind(this);
    }

    public void bindRecord(final CampaignCheckInRecord record, String motherId) {
        // The campaign for motherId must exist in CampaignManager; a missing merchant is allowed
        // and handled below.
        CampaignMerchant merchant = CampaignManager.getInstance().getCampaign(motherId).getMerchant(record.getChildId());
        if (merchant != null) {
            tvLocation.setText(merchant.getName());

        } else {
            // Without a merchant the raw child id stands in as the location name.
            tvLocation.setText(record.getChildId());
        }

        // Clears the previous image and fade first, so nothing from an earlier bind of this view
        // shows while the new image loads.
        ivIcon.setImageResource(0);
        ivIcon.setAlpha(1f);

        // Without a distinct disabled image, the enabled one is shown faded
        String url = null;
        if (merchant != null) {
            if (record.isCheckedIn()) {
                url = merchant.getImageEnabledUrl();
            } else if (merchant.getImageDisabled() == null || merchant.getImageDisabled().equals(merchant.getImageEnabled())) {
                url = merchant.getImageEnabledUrl();
                ivIcon.setAlpha(0.2f);
            } else {
                url = merchant.getImageDisabledUrl();
            }
        }

        Glide.with(getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, final Object model,
                                               final Target<Drawable> target,
                                               final boolean isFirstResource) {
                        // Undoes any 0.2 fade, since the fallback drawables already differ between
                        // checked-in and not.
                        ivIcon.setAlpha(1f);

                        if (record.isCheckedIn()) {
                            ivIcon.setImageResource(R.drawable.campaign_checkin_selected);
                        } else {
                            ivIcon.setImageResource(R.drawable.campaign_checkin);
                        }
                        // Returning true keeps Glide from applying its own error handling, so the
                        // fallback set here stays.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, final Object model,
                                                   final Target<Drawable> target,
                                                   final DataSource dataSource, final boolean isFirstResource) {
                        // Returning false lets Glide put the loaded image into ivIcon as usual.
                        return false;
                    }
                }).into(ivIcon);
    }
}

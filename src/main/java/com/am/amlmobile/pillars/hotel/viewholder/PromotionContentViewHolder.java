/*
 * Renders one promotion from a hotel partner's promotion list as a tappable card: type text, date
 * range, background offer image and a tagline with a miles icon. Bind picks the promotion by
 * position, and a tap logs an analytics event and then opens either the in-app details screen or
 * the promotion's external link.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.details.PromotionDetailsActivity;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.util.IntentUtils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import java.util.ArrayList;

public class PromotionContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_background)
    PorterShapeImageView mIvBackground;
    @BindView(R.id.rl_promotion_content)
    RelativeLayout mRlPromotionContent;
    @BindView(R.id.tv_earn_burn)
    TextView mTvEarnBurn;
    @BindView(R.id.tv_tagline)
    TextView mTvTagline;
    @BindView(R.id.tv_valid_date)
    TextView mTvValidDate;
    @BindView(R.id.view_promotion_margin_bottom)
    View mViewPromotionMarginBottom;

    public PromotionContentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The arguments are captured as finals by the click listener, so a tap reports the partner,
     * category and promotion of the latest bind.
     */
    public void bind(final Context context, final HotelPartner partner, final int promotionPosition, final Category category) {
        final ArrayList<Promotion> promotions = partner.getPromotionList();
        // ArrayList.get throws IndexOutOfBoundsException if promotionPosition is outside the list,
        // so the adapter must pass a valid index; the same index also selects the offer image.
        final Promotion promotion = promotions.get(promotionPosition);
        this.mRlPromotionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(context);
                analyticsEventBuilder.setEventCategory("Partner");
                analyticsEventBuilder.setCategory(category);
                analyticsEventBuilder.setPartner(partner);
                analyticsEventBuilder.setEventLabel("Promotion - " + promotion.getTitle());
                // The event is tracked before navigating, so it is logged for both branches below.
                AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
                // A missing source or the aem-offer source opens the details activity keyed by
                // promotion id; every other source opens the external link with SSO instead.
                if (promotion.getSource() == null || promotion.getSource().equals("aem-offer")) {
                    Intent intent = new Intent(context, PromotionDetailsActivity.class);
                    intent.putExtra("PROMOTION_DETAILS_ID", promotion.getId());
                    context.startActivity(intent);
                    return;
                }
                IntentUtils.openUrlWithSso(context, promotion.getExternalLink());
            }
        });
        String formattedEarnBurn = promotion.getType();
        this.mTvEarnBurn.setText(formattedEarnBurn);
        // Only the last card shows the bottom margin view; with three promotions, position 2 shows
        // it and positions 0 and 1 hide it, which also resets a recycled holder.
        if (promotionPosition == promotions.size() - 1) {
            this.mViewPromotionMarginBottom.setVisibility(View.VISIBLE);
        } else {
            this.mViewPromotionMarginBottom.setVisibility(View.GONE);
        }
        this.mTvValidDate.setText(promotion.getFormattedDateRange(context));
        Glide.with(context).load(partner.getOfferImageUrl(promotionPosition)).into(this.mIvBackground);
        // Passes the miles drawable and the tagline view's text height to build the spanned
        // tagline text.
        Spanned spannedTagline = ImageTextUtils.buildTaglineSpanned(promotion.getTagline(), ContextCompat.getDrawable(context, R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(this.mTvTagline));
        this.mTvTagline.setText(spannedTagline);
    }
}

/*
 * Shows one promotion card of a travel partner: the promotion's type, a tagline with a miles icon,
 * the date range and a background image. bind picks the promotion by position from the partner's
 * list and stores it with the context, partner and category for the click handler. A tap opens the
 * in-app details screen for promotions with no source or source aem-offer, and otherwise opens the
 * promotion's external link. It then logs a Partner event labelled with the title. The bottom
 * spacer shows only on the last card.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.promotion.details.PromotionDetailsActivity;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.util.IntentUtils;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class PromotionListItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_promotion_content)
    RelativeLayout mRlPromotionContent;
    @BindView(R.id.tv_earn_burn)
    TextView mTvEarnBurn;
    @BindView(R.id.iv_background)
    PorterShapeImageView mIvBackground;
    @BindView(R.id.iv_bg_unavilable)
    ImageView mIvBgUnavailable;
    @BindView(R.id.tv_tagline)
    TextView mTvTagline;
    @BindView(R.id.tv_valid_date)
    TextView mTvValidDate;
    @BindView(R.id.view_promotion_margin_bottom)
    View viewPromotionMarginBottom;

    private Context context;
    private TravelPartner partner;
    private Promotion promotion;
    private Category category;

    public PromotionListItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * position is an index into partner.getPromotionList(), so it must lie in 0..size-1 of that
     * list, or get throws.
     */
    public void bind(Context context, TravelPartner partner, int position, Category category) {
        this.context = context;
        this.promotion = partner.getPromotionList().get(position);
        this.partner = partner;
        this.category = category;

        mTvEarnBurn.setText(promotion.getType());

        // With three promotions, only position 2 shows the spacer; positions 0 and 1 hide it.
        if (position == partner.getPromotionList().size() - 1) {
            viewPromotionMarginBottom.setVisibility(View.VISIBLE);
        } else {
            viewPromotionMarginBottom.setVisibility(View.GONE);
        }

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.explore_icn_miles);
        // The icon is sized from mTvTagline's text height so it lines up with the tagline text.
        Spanned spanned = ImageTextUtils.buildTaglineSpanned(promotion.getTagline(), drawable, ImageTextUtils.getTextHeight(mTvTagline));
        mTvTagline.setText(spanned);
        mTvValidDate.setText(promotion.getFormattedDateRange(context));

        // The loading image is set first, so a recycled card does not keep showing the previous
        // promotion's picture while the new one loads.
        mIvBackground.setImageResource(R.drawable.dummy_loading);
        String offerImageUrl = partner.getOfferImageUrl(position);
        if (TextUtils.isEmpty(offerImageUrl)) {
            // With no URL, any pending Glide request for this view is cleared, so a late result
            // from an earlier bind cannot replace the placeholder.
            Glide.with(this.context).clear(mIvBackground);
            mIvBackground.setImageResource(R.drawable.dummy_loading);
            mIvBgUnavailable.setVisibility(View.VISIBLE);
        } else {
            Glide.with(this.context)
                .load(offerImageUrl)
                .listener(new RequestListener<Drawable>() {
                    // Returning true tells Glide the failure is handled here, so Glide sets no
                    // image. The placeholder and the unavailable marker are set by hand.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // show dummy
                        mIvBackground.setImageResource(R.drawable.dummy_loading);
                        mIvBgUnavailable.setVisibility(View.VISIBLE);
                        return true;
                    }

                    // The unavailable marker may still be visible from an earlier bind. Returning
                    // false lets Glide put the loaded image in the view.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mIvBgUnavailable.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(mIvBackground);
        }
    }

    @OnClick(R.id.rl_promotion_content)
    public void promotionOnClickEvent() {
        // A null source counts as an in-app offer. The null check runs first, so equals is never
        // called on null.
        if (promotion.getSource() == null || promotion.getSource().equals("aem-offer")) {
            Intent intent = new Intent(context, PromotionDetailsActivity.class);
            intent.putExtra("PROMOTION_DETAILS_ID", promotion.getId());
            context.startActivity(intent);
        } else {
            // open web
            IntentUtils.openUrlWithSso(context, promotion.getExternalLink());
        }

        // The event is logged in both branches, after the screen or link has been started.
        AnalyticsEventBuilder eventBuilder = AnalyticsEventBuilder.forEvent(context);
        eventBuilder.setEventCategory("Partner");
        eventBuilder.setCategory(category);
        eventBuilder.setPartner(partner);
        eventBuilder.setEventLabel("Promotion - " + promotion.getTitle());
        AnalyticsTracker.getInstance().trackEvent(eventBuilder);
    }
}

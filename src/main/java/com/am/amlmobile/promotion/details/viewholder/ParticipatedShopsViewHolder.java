/*
 * Fills one RecyclerView row with a promotion partner: a background image, a logo, the name, the
 * joined subcategories and an optional badge. ButterKnife binds the fields in the constructor.
 * After that, bindPartner is called for each position and drives the three private helpers. Both
 * images load through Glide. Each first clears any request left from the row's previous use and
 * shows a loading drawable, then falls back when the URL is empty or the load fails. A tap calls
 * the listener set through setShopClickListener and sends an analytics event.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.models.PromotionPartner;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.promotion.details.models.Promotion;

public class ParticipatedShopsViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.rl_participated_shop)
    RelativeLayout mRlParticipatedShop;

    @BindView(R.id.iv_background)
    ImageView mIvBackground;

    @BindView(R.id.iv_background_unavailable)
    ImageView mIvBackgroundUnavailable;

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @BindView(R.id.iv_logo_unavailable)
    ImageView mIvLogoUnavailable;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_cusine)
    TextView mTvCusine;

    @BindView(R.id.iv_new)
    ImageView ivNew;

    /**
     * Must be set before the row is tapped, since the click handler calls it directly.
     */
    private ShopClickListener shopClickListener;

    public interface ShopClickListener {
        /**
         * Receives the partner id and the position that was passed to bindPartner, not a position
         * read from the holder at click time.
         */
        void onShopClick(String partnerId, int adapterPosition);
    }

    public ParticipatedShopsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The drawable is picked by the current language code, compared ignoring case; for example,
     * the code 'jp' maps to the _ja drawable.
     */
    private void bindNewBadge(Context context, PromotionPartner partner) {
        // show the "new brand" badge for new partners
        if (partner.isNewPartner()) {
            ivNew.setVisibility(View.VISIBLE);
            // Set the image text according to the selected locale
            int tempImage = 0;
            String language = AppPreferences.getCurrentLanguage(context).getCode();
            if ("en".equalsIgnoreCase(language)) {
                tempImage = R.drawable.plisting_icn_newbrand_en;
            } else if ("zh".equalsIgnoreCase(language)) {
                tempImage = R.drawable.plisting_icn_newbrand_zh;
            } else if ("sc".equalsIgnoreCase(language)) {
                tempImage = R.drawable.plisting_icn_newbrand_sc;
            } else if ("ko".equalsIgnoreCase(language)) {
                tempImage = R.drawable.plisting_icn_newbrand_ko;
            } else if ("jp".equalsIgnoreCase(language)) {
                tempImage = R.drawable.plisting_icn_newbrand_ja;
            }
            ivNew.setImageResource(tempImage);
        } else {
            // Hiding is needed because a recycled row may still show the badge from an earlier
            // partner.
            ivNew.setVisibility(View.GONE);
        }
    }

    public void setShopClickListener(ShopClickListener shopClickListener) {
        this.shopClickListener = shopClickListener;
    }

    /**
     * Rebinds every view so that nothing from the row's last partner survives; the image loads
     * start before the text is set. The click handler captures the context, partner, promotion and
     * position, so a tap reports the values from the most recent bind.
     */
    public void bindPartner(final Context context, final PromotionPartner partner, final Promotion promotion, final int position) {
        bindBackgroundImage(context, partner, promotion);
        bindLogoImage(context, partner);

        mTvName.setText(partner.getPartnerName());
        // For example, subcategories [Cafe, Bakery] are shown as 'Cafe, Bakery'.
        mTvCusine.setText(TextUtils.join(", ", partner.getSubcategories()));
        bindNewBadge(context, partner);

        mRlParticipatedShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the analytics event is built and sent.
                shopClickListener.onShopClick(partner.getId(), position);

                AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(context);
                analyticsEventBuilder.setEventCategory("Promotion");
                // A partner named X gives the label 'ParticipatingShop - X'.
                analyticsEventBuilder.setEventLabel("ParticipatingShop - " + partner.getPartnerName());
                analyticsEventBuilder.setPromotion(promotion);
                AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
            }
        });
    }

    /**
     * The fallback is a dining or retail default, chosen from the code of the promotion's first
     * offer category, so that list must be non-empty. Any other category code leaves the loading
     * drawable in place.
     */
    private void bindBackgroundImage(Context context, final PromotionPartner partner, final Promotion promotion){
        // Cancels a load started for this view by an earlier bind, so a slow request can't later
        // overwrite the new partner's image.
        Glide.with(context).clear(mIvBackground);
        mIvBackground.setImageResource(R.drawable.dummy_loading);
        String backgroundUrl = partner.getThumbnailUrl();
        if (TextUtils.isEmpty(backgroundUrl)) {
            if(promotion.getOfferCategory().get(0).getCode().equalsIgnoreCase("dining")){
                mIvBackground.setImageResource(R.drawable.partnerlisting_diningdefault);
            }else if (promotion.getOfferCategory().get(0).getCode().equalsIgnoreCase("retail")){
                mIvBackground.setImageResource(R.drawable.partnerlisting_retaildefault);
            }
        } else {
            Glide.with(context)
                    .load(backgroundUrl)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if(promotion.getOfferCategory().get(0).getCode().equalsIgnoreCase("dining")){
                                mIvBackground.setImageResource(R.drawable.partnerlisting_diningdefault);
                            }else if (promotion.getOfferCategory().get(0).getCode().equalsIgnoreCase("retail")){
                                mIvBackground.setImageResource(R.drawable.partnerlisting_retaildefault);
                            }

                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource isFromMemoryCache, boolean isFirstResource) {
                            // Returning false below lets Glide put the loaded drawable into the
                            // view itself.
                            mIvBackgroundUnavailable.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .into(mIvBackground);

            // Set only on the URL path, after the load starts; the empty-URL fallback keeps
            // whatever scale type the view last had.
            mIvBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * The logo uses a separate 'unavailable' view instead of a fallback drawable. That view is
     * shown on an empty URL or a failed load and hidden once a load succeeds.
     */
    private void bindLogoImage(Context context, final PromotionPartner partner){
        Glide.with(context).clear(mIvLogo);
        mIvLogo.setImageResource(R.drawable.dummy_loading);
        String logoUrl = partner.getLogoUrl();
        if (TextUtils.isEmpty(logoUrl)) {
            mIvLogoUnavailable.setVisibility(View.VISIBLE);
        } else {
            // Until this load finishes, the unavailable view keeps the visibility the previous
            // bind left.
            Glide.with(context)
                    .load(logoUrl)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            mIvLogoUnavailable.setVisibility(View.VISIBLE);

                            // Returning false lets Glide also run its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource isFromMemoryCache, boolean isFirstResource) {
                            mIvLogoUnavailable.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .into(mIvLogo);
        }
    }
}

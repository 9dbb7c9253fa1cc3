package com.am.amlmobile.pillars.finance.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.HtmlTextHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a finance card's picture into its image view and records in the view's custom tag how it
 * loaded, which the lists read when a card is tapped: "" when loaded, CARD_IMAGE_PARTNER_LOGO when
 * the card's picture failed and its partner's logo shows instead, IMAGE_DOWNLOAD_FAILURE when
 * nothing could be shown.
 */
final class FinanceCardImages {

    static final String CARD_IMAGE_PARTNER_LOGO = "CARD_IMAGE_PARTNER_LOGO";

    private FinanceCardImages() {
    }

    static void load(final Context context, String url, final String logoUrl, final ImageView imageView) {
        imageView.setTag(R.id.image_view_custom_tag, "");
        if (url == null || url.isEmpty()) {
            fallBack(context, logoUrl, imageView);
            return;
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                fallBack(context, logoUrl, imageView);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    private static void fallBack(Context context, String logoUrl, ImageView imageView) {
        if (logoUrl != null && !logoUrl.isEmpty()) {
            imageView.setTag(R.id.image_view_custom_tag, CARD_IMAGE_PARTNER_LOGO);
            Glide.with(context).load(logoUrl).error(R.drawable.icn_image_unavailable).into(imageView);
        } else {
            HtmlTextHelper.markLoadFailed(imageView);
            imageView.setImageResource(R.drawable.icn_image_unavailable);
        }
    }
}

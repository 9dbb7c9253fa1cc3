package com.am.amlmobile.pillars.finance.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.HtmlTextHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a finance card's picture into its image view and records in the view's custom tag how it
 * loaded, which the lists read when a card is tapped: "" when loaded, CARD_IMAGE_PARTNER_LOGO when
 * the card's picture failed and its partner's logo is shown instead, IMAGE_DOWNLOAD_FAILURE when
 * nothing could be shown.
 */
final class FinanceCardImages {

    static final String CARD_IMAGE_PARTNER_LOGO = "CARD_IMAGE_PARTNER_LOGO";

    private FinanceCardImages() {
    }

    static void load(Context context, String url, String logoUrl, final ImageView imageView) {
        imageView.setTag(R.id.image_view_custom_tag, "");
        boolean hasLogo = logoUrl != null && !logoUrl.isEmpty();
        if ((url == null || url.isEmpty()) && !hasLogo) {
            HtmlTextHelper.markLoadFailed(imageView);
            imageView.setImageResource(R.drawable.icn_image_unavailable);
            return;
        }
        RequestBuilder<Drawable> logo = Glide.with(context).load(logoUrl)
                .listener(tagOnFailure(imageView, HtmlTextHelper.IMAGE_DOWNLOAD_FAILURE))
                .error(R.drawable.icn_image_unavailable);
        if (url == null || url.isEmpty()) {
            imageView.setTag(R.id.image_view_custom_tag, CARD_IMAGE_PARTNER_LOGO);
            logo.into(imageView);
            return;
        }
        // The logo is Glide's error request, started by Glide itself when the picture fails.
        Glide.with(context).load(url)
                .listener(tagOnFailure(imageView, hasLogo ? CARD_IMAGE_PARTNER_LOGO : HtmlTextHelper.IMAGE_DOWNLOAD_FAILURE))
                .error(hasLogo ? logo : Glide.with(context).load(R.drawable.icn_image_unavailable))
                .into(imageView);
    }

    private static RequestListener<Drawable> tagOnFailure(final ImageView imageView, final String tag) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                imageView.setTag(R.id.image_view_custom_tag, tag);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
    }
}

/*
 * Loads a promotion's logo URL into an image view with Glide, and shows a fallback drawable if the
 * load fails. A listener sets the scale type according to whether the load succeeded.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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
import com.am.amlmobile.promotion.details.models.Promotion;

public class LogoViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.iv_promotion_logo)
	ImageView mIvPromotionLogo;

	public LogoViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void bindLogo(Context context, Promotion promotion) {
		String url = promotion.getOfferLogoUrl();

		Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
			@Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource isFromMemoryCache, boolean isFirstResource) {
				// A loaded logo is scaled to fit entirely inside the view, keeping its aspect
				// ratio.
				mIvPromotionLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Returning false lets Glide still place the loaded drawable into the view itself.
				return false;
			}

			// A failed load keeps the logo view shown so the error image appears.
			@Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				// The error icon is centered and only shrunk if it is larger than the view.
				mIvPromotionLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				mIvPromotionLogo.setVisibility(View.VISIBLE);
				return false;
			}
		}).error(R.drawable.icn_image_unavailable).into(mIvPromotionLogo);
	}
}

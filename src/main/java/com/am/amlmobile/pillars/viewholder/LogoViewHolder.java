/*
 * Loads a partner's logo into a list row with Glide. A listener shows the image view when the load
 * succeeds and hides it when the load fails.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class LogoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_partner_logo)
    ImageView mIvPromotionLogo;

    public LogoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindLogo(Context context, DiningRetailPartner partner) {
        // The logo URL is taken from the partner's logo image, using the size key given here.
        final String logoUrl = partner.getLogoImage().getUrl("d_220_160");
        Glide.with(context)
                .load(logoUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hide logo
                        mIvPromotionLogo.setVisibility(View.INVISIBLE);
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Show logo
                        mIvPromotionLogo.setVisibility(View.VISIBLE);
                        // Returning false lets Glide put the loaded drawable into the view itself.
                        return false;
                    }
                })
                .into(mIvPromotionLogo);
    }
}

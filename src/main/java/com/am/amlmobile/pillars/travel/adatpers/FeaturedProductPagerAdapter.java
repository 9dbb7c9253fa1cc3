/*
 * Builds one page per travel product for a ViewPager of featured products, filling in the name,
 * subtitle, earn summary and image, and posting a click event when a page is tapped.
 * instantiateItem inflates each page and loads the product image with Glide, falling back to the
 * partner logo if that load fails. destroyItem removes that same view, and isViewFromObject
 * depends on the page view itself being the key object. getPageWidth returns a fraction of the
 * screen width so neighbouring pages show when there are several products, while a single product
 * is centred with margins instead.
 */
package com.am.amlmobile.pillars.travel.adatpers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.am.R;
import com.am.amlmobile.events.TravelProductClickEvent;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.ImageTextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class FeaturedProductPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<TravelProduct> travelProductList = null;
    private TravelPartner partner = null;
    /**
     * Decides whether buildSubtitle puts the partner name first, and is passed on unchanged in the
     * click event.
     */
    private boolean showRegion = false;

    public FeaturedProductPagerAdapter(Context context, ArrayList<TravelProduct> list, boolean _showRegion, TravelPartner _partner) {
        this.context = context;
        travelProductList = list;
        showRegion = _showRegion;
        partner = _partner;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final TravelProduct product = travelProductList.get(position);

        // Inflated without a parent because the view is added to the container by hand at the end
        // of this method.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pillars_travel_home_featured_product_item, null);

        RelativeLayout itemLayout = itemView.findViewById(R.id.rl_featured_product);
        final TextView summary = itemView.findViewById(R.id.tv_summary);
        TextView name = itemView.findViewById(R.id.tv_product_name);
        TextView subtitle = itemView.findViewById(R.id.tv_partner_name_and_region);
        final ImageView thumbnail = itemView.findViewById(R.id.iv_thumbnail);
        final ImageView partnerLogo = itemView.findViewById(R.id.iv_partner_logo);

        // getName must not be null; an empty name hides the name row completely.
        if (product.getName().length() <= 0) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(product.getName());
            name.setPadding(0,0,0,0);
        }

        subtitle.setText(buildSubtitle(product));

        if (product.getEarnCriteriaSummary().length() <= 0) {
            summary.setVisibility(View.GONE);
            // With no summary row above it, the name gets a 5dp top padding, which replaces the
            // zero padding set just before.
            name.setPadding(0, AndroidUtils.dpToPx(5),0,0);
        } else {
            summary.setVisibility(View.VISIBLE);
            // The summary becomes a spanned tagline with the miles icon, sized to the summary
            // TextView's text height.
            summary.setText(ImageTextUtils.buildTaglineSpanned(product.getEarnCriteriaSummary(), ContextCompat.getDrawable(context, R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(summary)));
            name.setPadding(0,0,0,0);
        }

        final String partnerLogoUrl = product.getPartnerLogoUrl();

        // When getImage is null, no request starts, so the thumbnail and logo keep the visibility
        // they have in the layout.
        if (product.getImage() != null) {
            String imageUrl = product.getImageUrl();

            Glide.with(context)
                    .load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException pE, Object pModel, Target<Drawable> pTarget, boolean pIsFirstResource) {
                            thumbnail.setVisibility(View.GONE);
                            partnerLogo.setVisibility(View.VISIBLE);
                            partnerLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            // error covers a failed logo load and fallback covers a null URL, so
                            // the logo view always ends up with an image.
                            Glide.with(context).load(partnerLogoUrl).error(R.drawable.icn_image_unavailable).fallback(R.drawable.icn_image_unavailable).into(partnerLogo);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable pResource, Object pModel, Target<Drawable> pTarget, DataSource dataSource, boolean isFirstResource) {
                            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            thumbnail.setVisibility(View.VISIBLE);
                            partnerLogo.setVisibility(View.GONE);
                            // Returning false lets Glide put the drawable into the thumbnail as
                            // usual.
                            return false;
                        }
                    })
                    .into(thumbnail);
        }

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position and the whole list are sent, so the receiver can tell
                // which product in the list was tapped.
                EventBus.getDefault().post(new TravelProductClickEvent(position, travelProductList, showRegion, partner));
            }
        });

        if (getCount() == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemLayout.getLayoutParams();
            // The same margin on each side centres the page, e.g. a 1080px window with a 900px
            // item gives 90px on each side.
            int padding = (AndroidUtils.getWindowWidth(context) - params.width) / 2;
            params.setMargins(padding, params.topMargin, padding, params.bottomMargin);
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return travelProductList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // Width is a fraction of the pager; e.g. a 1080px screen at density 3 is 360dp, so pages
        // are 315/360 = 0.875 and the last page is 330/360 ≈ 0.917.
        if (getCount() > 1) {
            float nbPages = 315; // You could display partial pages using a float value
            if (position == getCount() - 1)
                nbPages = 330;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float pageWidth = metrics.widthPixels / metrics.density;
            return (nbPages / pageWidth);
        } else
            return super.getPageWidth(position);
    }

    /**
     * Joins the partner name (only when showRegion is set) and the location with ", ", e.g.
     * "Partner, Region"; returns an empty string when neither is there.
     */
    private String buildSubtitle(TravelProduct product) {
        String subtitle = "";

        if (showRegion && product.getPartnerName() != null) {
            subtitle = product.getPartnerName();
        }

        // Worldwide takes the place of any region title, so the two never appear together.
        if (product.isWorldwide()) {
            if (subtitle.length() > 0)
                subtitle += ", ";
            subtitle += context.getString(R.string.travel_worldwide);
        } else if (product.getRegion() != null && product.getRegion().getTitle() != null && !product.getRegion().getTitle().equals("")) {
            if (subtitle.length() > 0)
                subtitle += ", ";
            subtitle += product.getRegion().getTitle();
        }

        return subtitle;
    }
}

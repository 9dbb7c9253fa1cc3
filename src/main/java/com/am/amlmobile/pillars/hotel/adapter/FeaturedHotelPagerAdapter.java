/*
 * Shows a horizontally paged strip of featured hotel groups. The constructor puts the top hotels
 * first, in their given order, and appends the sub-partner groups in shuffled order. For each
 * page, one partner is drawn from its group and cached by position. Its thumbnail and logo are
 * loaded with Glide, and a tap posts a HotelPartnerSelectedEvent on the default EventBus.
 * getPageWidth sizes pages in dp against the screen width, so more than one page is visible at a
 * time and the last page is a little wider.
 */
package com.am.amlmobile.pillars.hotel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.am.R;
import com.am.amlmobile.events.HotelPartnerSelectedEvent;
import com.am.amlmobile.pillars.hotel.models.HotelGroup;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FeaturedHotelPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<HotelGroup> mFeaturedHotelList = null;
    /**
     * Partner picked for each page position. It is filled lazily in instantiateItem and never
     * cleared, so a page keeps the same partner when ViewPager destroys and rebuilds it.
     */
    private HashMap<Integer, HotelPartner> randomPartnerMap;

    public FeaturedHotelPagerAdapter(Context context,
                                     List<HotelGroup> topHotels,
                                     List<HotelGroup> subpartners) {
        this.mContext = context;

        ArrayList<HotelGroup> partnerList = new ArrayList<HotelGroup>();

        if (topHotels != null) {
            partnerList.addAll(topHotels);
        }

        if (subpartners != null) {
            // Shuffles the caller's list in place, so the caller sees the new order too; the top
            // hotels are never shuffled and always come before these.
            Collections.shuffle(subpartners);
            partnerList.addAll(subpartners);
        }

        mFeaturedHotelList = partnerList;

        randomPartnerMap = new HashMap<Integer, HotelPartner>();

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pillars_finance_home_header_item_subcategories, null);
        final ImageView thumbnailView = (ImageView) view.findViewById(R.id.iv_thumbnail);
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvCampaignCount = (TextView) view.findViewById(R.id.tv_category);
        tvCampaignCount.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);

        final HotelGroup topHotel = mFeaturedHotelList.get(position);
        HotelPartner randomPartner = randomPartnerMap.get(position);

        // the picked partner is remembered so a page keeps showing the same one
        if (randomPartner == null) {
            randomPartner = topHotel.pickRandomPartner();
            // If no partner was picked, null is stored; HashMap.get then returns null again, so
            // the next instantiateItem for this position tries another pick.
            randomPartnerMap.put(position, randomPartner);
        }

        // Without a partner, the page keeps its inflated layout with no images loaded and no click
        // listener.
        if (randomPartner != null) {
            final String partnerId = randomPartner.getId();

            // The scale type follows the load outcome: the unavailable placeholder set by
            // error/fallback is centred inside, while a loaded photo fills the frame with centre
            // crop. Returning false lets Glide go on to set the image or the error drawable
            // itself.
            Glide.with(mContext).load(randomPartner.getImageThumbnailUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    thumbnailView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return false;
                }
            }).error(R.drawable.icn_partnerimg_unavailable)
                    .fallback(R.drawable.icn_partnerimg_unavailable).into(thumbnailView);

            Glide.with(mContext).load(randomPartner.getLogoUrl()).into(iconView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // partnerId is captured when the page is built; this strip passes true, while
                    // the related-brand grid posts the same event with false.
                    EventBus.getDefault().post(new HotelPartnerSelectedEvent(partnerId, true));
                }
            });
        }

        container.addView(view);

        return view;

    }

    @Override
    public int getCount() {
        return mFeaturedHotelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns the page width as a fraction of the pager width, computed here from the screen width
     * in dp. For example, on a 1080 px screen at density 3 (360 dp), an ordinary page is 165/360 ≈
     * 0.458 and the last page is 180/360 = 0.5.
     */
    @Override
    public float getPageWidth(int position) {
        float pageWidthDp;

        if (position == (getCount() - 1)) {
            pageWidthDp = 180.0F;
        } else {
            pageWidthDp = 165.0F;
        }

        // page width as a fraction of the screen width
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        float screenWidthDp = metrics.widthPixels / metrics.density;
        float pageWidthRatio = pageWidthDp / screenWidthDp;

        Log.d("HotelHomePagerAdapter", String.format("%f", pageWidthRatio));
        return pageWidthRatio;

    }
}

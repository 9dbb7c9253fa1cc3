/*
 * A ViewPager adapter with one page per image in the given list. Each page is a freshly inflated
 * view that Glide loads with the image's d_750_1334 rendition. Partner and category are optional
 * setters and are read only when an image is tapped. Without a partner, a tap posts the gallery
 * event but logs nothing. The list is held by reference, so getCount reads its current size.
 */
package com.am.amlmobile.pillars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.events.gallery.GalleryClickEvent;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Written from its caller (the partner details' gallery row): a pager of the partner's images.
 * Tapping an image posts a GalleryClickEvent with its position and the images (the pillar screens
 * open the full-screen gallery on it) and logs the partner's "_Images" screen, as PillarImageAdapter
 * does for its address lists.
 */
public class GalleryPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The same list object goes into every GalleryClickEvent, not a copy.
     */
    private final List<Image> images;
    private Partner partner;
    private Category category;

    public GalleryPagerAdapter(Context context, List<Image> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View pageView, Object pageObject) {
        // The key object for each page is the page view itself, as instantiateItem returns it.
        return pageView == pageObject;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.pillar_details_gallery_view_pager_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_gallery_item);
        // The default placeholder is hidden before loading starts, so it is not shown while Glide
        // works.
        view.findViewById(R.id.iv_default).setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final, so each page's listener reports its own index.
                EventBus.getDefault().post(new GalleryClickEvent(position, images));
                if (partner != null) {
                    AnalyticsEventBuilder analyticsEvent = AnalyticsEventBuilder.forScreen(context);
                    analyticsEvent.setCategory(category);
                    analyticsEvent.setPartner(partner);
                    analyticsEvent.setScreenSuffix("_Images");
                    AnalyticsTracker.getInstance().trackEvent(analyticsEvent);
                }
            }
        });
        // The rendition name picks which stored size of the image Glide fetches.
        Glide.with(context).load(images.get(position).getRenditionUrl("d_750_1334")).into(imageView);
        // The page has to be added to the container here; destroyItem removes the same view.
        container.addView(view);
        return view;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public void setCategory(Category category) {
        this.category = category;
    }
}

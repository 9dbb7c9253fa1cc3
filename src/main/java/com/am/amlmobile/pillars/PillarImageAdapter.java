/*
 * Pages through a pillar's images in a ViewPager and reports taps for the full-screen gallery and
 * analytics. With no images it still shows one page with a default image, so the pager is never
 * empty. Each image page loads its URL with Glide and changes its scale type depending on whether
 * the load succeeded. A tap posts a GalleryEvent with the position and the whole list on the
 * default EventBus. It then logs an analytics event for the promotion, or for the partner and
 * category, whichever the setters provided.
 */
package com.am.amlmobile.pillars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.events.gallery.GalleryEvent;
import com.am.amlmobile.models.Partner;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.promotion.home.apimodel.Category;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PillarImageAdapter extends PagerAdapter
{
    private List<String> imageUrlList;
    private Context context;

    /**
     * promotion, category and partner are read only when a page is tapped, so the setters take
     * effect even after pages are created.
     */
    private Promotion promotion;
    private Category category;
    private Partner partner;

    public PillarImageAdapter(Context context, List<String> imageUrlList)
    {
        this.context = context;
        this.imageUrlList = imageUrlList;
    }

    // Shows a single placeholder page when there are no images
    @Override
    public int getCount()
    {
        // A null or empty list still gives a count of 1, so instantiateItem must handle position 0
        // with no URL.
        if ((imageUrlList != null) && (imageUrlList.size() > 0))
        {
            return imageUrlList.size();
        }
        return 1;
    }


    @Override
    public boolean isViewFromObject(View pageView, Object pageObject)
    {
        return pageView == pageObject;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {

        // The cast relies on the root of the inflated page layout being a RelativeLayout.
        container.removeView((RelativeLayout) object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {

        // Inflated without a parent and attached to the container below.
        View view = LayoutInflater.from(context).inflate(R.layout.pillar_details_gallery_view_pager_item, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.iv_gallery_item);
        ImageView defaultView = (ImageView) view.findViewById(R.id.iv_default);
        if ((imageUrlList != null) && (imageUrlList.size() > 0))
        {
            imageView.setVisibility(View.VISIBLE);
            defaultView.setVisibility(View.GONE);

            imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The whole list goes with the position so the receiver can open the gallery
                    // at the tapped image.
                    EventBus.getDefault().post(new GalleryEvent(position, imageUrlList));

                    // A promotion takes precedence; a partner is logged only when no promotion is
                    // set, and with neither set no analytics event is sent.
                    if (promotion != null)
                    {
                        AnalyticsEventBuilder analyticsEvent = AnalyticsEventBuilder.forScreen(context);
                        analyticsEvent.setPromotion(promotion);
                        analyticsEvent.setScreenSuffix("_Images");
                        AnalyticsTracker.getInstance().trackEvent(analyticsEvent);
                    }
                    else if (partner != null)
                    {


                        AnalyticsEventBuilder analyticsEvent = AnalyticsEventBuilder.forScreen(context);
                        // The category is sent with the partner even if it is null.
                        analyticsEvent.setCategory(category);
                        analyticsEvent.setPartner(partner);
                        analyticsEvent.setScreenSuffix("_Images");
                        AnalyticsTracker.getInstance().trackEvent(analyticsEvent);
                    }

                }
            });

            Glide.with(context).load(imageUrlList.get(position)).listener(new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                {
                    // A failed load uses CENTER_INSIDE and a successful one CENTER_CROP; returning
                    // false leaves Glide's usual handling of the target in place.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    return false;

                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return false;
                }
            }).into(imageView);
        }
        else
        {
            // The placeholder page has no click listener, so tapping it posts no event.
            imageView.setVisibility(View.GONE);
            defaultView.setVisibility(View.VISIBLE);
        }

        container.addView(view);

        return view;
    }

    public void setCategory(Category category)
    {
        this.category = category;
    }

    public void setPartner(Partner partner)
    {
        this.partner = partner;
    }

    public void setPromotion(Promotion promotion)
    {
        this.promotion = promotion;
    }
}

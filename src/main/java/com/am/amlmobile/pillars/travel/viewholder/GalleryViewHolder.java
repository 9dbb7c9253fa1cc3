/*
 * Shows a travel partner's image gallery as a pager with a "current / total" page counter and
 * keeps it in step with a full-screen gallery. bindGallery stores the image URL list, and both the
 * pager callback and the event handler read its size for the total. While the row is attached to a
 * window the holder is subscribed on the default EventBus. A FullScreenGalleryPageEvent moves the
 * pager and the counter to the reported page, and a partner with no images hides the gallery and
 * shows a spacer instead.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;

import com.am.R;
import com.am.amlmobile.events.FullScreenGalleryPageEvent;
import com.am.amlmobile.pillars.PillarImageAdapter;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_item)
    RelativeLayout mRlItem;
    @BindView(R.id.vp_gallery)
    ViewPager mVpGallery;
    @BindView(R.id.tv_page_no)
    TextView mTvPageNo;
    @BindView(R.id.view_margin)
    View mViewMargin;

    /**
     * Null until bindGallery runs, or when the partner has no list; the event handler returns
     * early in that case.
     */
    List<String> imageUrls;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Registered while attached to a window, so page changes in the full-screen gallery
        // reach this holder.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The check avoids a second register call, which EventBus rejects with an
                // exception for an already registered subscriber.
                if (!EventBus.getDefault().isRegistered(GalleryViewHolder.this)) {
                    EventBus.getDefault().register(GalleryViewHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(GalleryViewHolder.this);
            }
        });
    }

    public void bindGallery(Context context, TravelPartner travelPartner, Category category) {
        imageUrls = travelPartner.getImageUrls();
        // A null list and an empty list take the same path: gallery hidden, spacer view shown.
        if (imageUrls != null && imageUrls.size() > 0) {
            mViewMargin.setVisibility(View.GONE);
            mRlItem.setVisibility(View.VISIBLE);
            PillarImageAdapter pillarImageAdapter = new PillarImageAdapter(context, imageUrls);
            pillarImageAdapter.setCategory(category);
            pillarImageAdapter.setPartner(travelPartner);
            mVpGallery.setAdapter(pillarImageAdapter);
            // The counter is 1-based, so with 4 images it starts at "1 / 4".
            mTvPageNo.setText("1 / " + imageUrls.size());
            mVpGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // nothing to do
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // nothing to do
                }

                @Override
                public void onPageSelected(int position) {
                    // Pager positions start at 0, so position 2 of 4 images shows "3 / 4".
                    mTvPageNo.setText((position + 1) + " / " + imageUrls.size());
                }
            });
        } else {
            mViewMargin.setVisibility(View.VISIBLE);
            mRlItem.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenGalleryPageChangeEvent(FullScreenGalleryPageEvent event) {
        Logger.d("Fullscreen Gallery page changed to %d.", event.position);
        if (imageUrls == null) {
            return;
        }
        mTvPageNo.setText((event.position + 1) + " / " + imageUrls.size());
        // When this changes the page, an attached page listener also fires onPageSelected and
        // writes the same counter text.
        mVpGallery.setCurrentItem(event.position);
    }

}

/*
 * Shows a partner's gallery as a pager with a "current / total" page label, or shows a spacer
 * instead when the partner has no image URLs. The holder subscribes to the default EventBus only
 * while its row is attached to a window. Page events from the full-screen gallery then move the
 * inline pager and its label. bindGallery must set imageUrlList before those events have any
 * effect.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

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
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_item)
    RelativeLayout mRlGalleryItem;

    @BindView(R.id.vp_gallery)
    ViewPager mVpGallery;

    @BindView(R.id.tv_page_no)
    TextView mTvPageNo;

    @BindView(R.id.view_margin)
    View mViewMargin;

    /**
     * Shared by the page listener and the event handler to compute the "total" in the label; it
     * stays null until the first bind.
     */
    List<String> imageUrlList;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Ties EventBus registration to attachment, so a detached or recycled row receives no
        // gallery events.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The check avoids registering twice, which EventBus rejects with an exception, if
                // the view is attached again while still registered.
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

    public void bindGallery(Context context, HotelPartner partner, Category category) {

        // getImageUrls never returns null, so in practice the null test below never applies and
        // only the size check decides the branch.
        imageUrlList = partner.getImageUrls();

        if(imageUrlList != null && imageUrlList.size() > 0) {

            mViewMargin.setVisibility(View.GONE);
            mRlGalleryItem.setVisibility(View.VISIBLE);

            PillarImageAdapter pillarsPhotoImageAdapter = new PillarImageAdapter(context, imageUrlList);
            pillarsPhotoImageAdapter.setPartner(partner);
            pillarsPhotoImageAdapter.setCategory(category);
            mVpGallery.setAdapter(pillarsPhotoImageAdapter);
            // The label starts at page 1, for example "1 / 4" when there are four images.
            mTvPageNo.setText("1 / " + imageUrlList.size());

            mVpGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The position is zero-based, so selecting the third of four pages (position
                    // 2) shows "3 / 4".
                    mTvPageNo.setText((position + 1) + " / " + imageUrlList.size());
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }
            });
        }

        else {
            // With no images, the gallery block is hidden and the spacer is shown to keep the gap
            // in the list.
            mViewMargin.setVisibility(View.VISIBLE);
            mRlGalleryItem.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the inline pager in step with the full-screen gallery and runs on the main thread
     * because it touches views. event.position is zero-based. Before bindGallery has set
     * imageUrlList, the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenGalleryPageChangeEvent(FullScreenGalleryPageEvent event) {
        Logger.d("Fullscreen Gallery page changed to %d.", event.position);

        if (imageUrlList == null) {
            return;
        }

        mTvPageNo.setText((event.position + 1) + " / " + imageUrlList.size());
        mVpGallery.setCurrentItem(event.position);
    }
}

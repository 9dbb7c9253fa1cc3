/*
 * Shows a partner's image gallery in a ViewPager with a page counter, or shows a margin view when
 * there are no images. bindGallery sets up the pager and the counter label and moves to the
 * requested page. While the row is attached, the holder listens on the default EventBus for
 * full-screen gallery page changes. Each such event moves this pager and its label to the same
 * page, so the two galleries stay in step.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.events.FullScreenPageChangeEvent;
import com.am.amlmobile.models.Image;
import com.am.amlmobile.pillars.GalleryPagerAdapter;
import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.orhanobut.logger.Logger;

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
     * Shared by the bind, the page listener and the event handler. The label's total always comes
     * from the most recently bound list.
     */
    private List<Image> images;
    /**
     * The page to show after binding. It is taken from the caller on each bind.
     */
    private int initialPosition = 0;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The holder stays registered while its view is attached. The subscriber below runs on the main
        // thread.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The check avoids registering twice, which EventBus rejects, if the view is
                // attached again while still registered.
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

    /**
     * Returns the pager's current item index, starting at zero. This reflects both swipes and
     * full-screen events.
     */
    public int getCurrentPage() {
        return mVpGallery.getCurrentItem();
    }

    public void bindGallery(Context context, DiningRetailPartner partner, int pageNumber, Category category) {

        this.images = partner.getImages();
        this.initialPosition = pageNumber;

        // Null and empty image lists are both treated as having no gallery.
        if (images != null && images.size() > 0) {
            mViewMargin.setVisibility(View.GONE);
            mRlItem.setVisibility(View.VISIBLE);
            GalleryPagerAdapter adapter = new GalleryPagerAdapter(context, this.images);
            adapter.setPartner(partner);
            adapter.setCategory(category);
            mVpGallery.setAdapter(adapter);
            // The label starts at page 1. It changes only if the setCurrentItem call below selects
            // a different page and fires onPageSelected.
            mTvPageNo.setText("1 / " + this.images.size());
            mVpGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Converts the zero-based position to a one-based label. For example, position
                    // 2 of 5 images shows "3 / 5".
                    mTvPageNo.setText((position + 1) + " / " + images.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            mViewMargin.setVisibility(View.VISIBLE);
            mRlItem.setVisibility(View.GONE);
        }

        // Runs in both branches. For example, a page number of 2 with five images moves the pager
        // and the label to "3 / 5", while 0 leaves "1 / 5".
        mVpGallery.setCurrentItem(this.initialPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenGalleryPageChangeEvent(FullScreenPageChangeEvent event) {
        Logger.d("Fullscreen Gallery page changed to %d.", event.position);
        // Events can arrive before any bind has stored images. They are ignored then, because the
        // label needs the image count.
        if (this.images == null) {
            return;
        }
        // Sets the label directly as well as moving the pager, so the counter matches the event's
        // page.
        mTvPageNo.setText((event.position + 1) + " / " + this.images.size());
        mVpGallery.setCurrentItem(event.position);
    }
}

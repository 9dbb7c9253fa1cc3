/*
 * Shows a promotion's images in a swipeable pager with a "page / total" counter, and keeps that
 * pager on the same image as the full-screen gallery. While the row is attached to a window, the
 * holder is registered on the default EventBus, and page events move the pager and counter on the
 * main thread. bindPromotion stores the image list and hides the pager block when there are no
 * images. Otherwise it installs an image adapter and a page listener that refreshes the counter.
 */
package com.am.amlmobile.promotion.details.viewholder;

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
import com.am.amlmobile.promotion.details.models.Promotion;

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
	 * Images of the last bound promotion; the event handler and the page listener both take the
	 * counter's total from its size.
	 */
	private List<String> imageUrlList;
	private int currentPosition = 0;

	public GalleryViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);

		// Receives page changes from the full-screen gallery so this pager stays on the same
		// image, while its view is attached.
		itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				// The check stops a repeated attach from registering twice, which EventBus rejects
				// with an exception.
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
	 * Zero-based index of the image the pager shows.
	 */
	public int getCurrentPage() {
		return mVpGallery.getCurrentItem();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFullScreenGalleryPageChangeEvent(FullScreenGalleryPageEvent event) {
		Logger.d("Fullscreen Gallery page changed to %d.", event.position);
		// Positions are zero-based, so position 2 with 5 images shows "3 / 5".
		mTvPageNo.setText((event.position + 1) + " / " + imageUrlList.size());
		mVpGallery.setCurrentItem(event.position);
	}

	public void bindPromotion(Context context, Promotion promotion, int position) {
		this.imageUrlList = promotion.getImageUrls();
		this.currentPosition = position;

		// A null or empty list shows only the margin view and hides the whole gallery block.
		if (imageUrlList != null && imageUrlList.size() > 0) {
			mViewMargin.setVisibility(View.GONE);
			mRlItem.setVisibility(View.VISIBLE);

			PillarImageAdapter adapter = new PillarImageAdapter(context, imageUrlList);
			adapter.setPromotion(promotion);
			mVpGallery.setAdapter(adapter);

			// The counter starts at page 1; if setCurrentItem below moves to another page,
			// onPageSelected rewrites it.
			mTvPageNo.setText("1 / " + imageUrlList.size());

			mVpGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageSelected(int position) {
					mTvPageNo.setText((position + 1) + " / " + imageUrlList.size());
				}

			});
		} else {
			mViewMargin.setVisibility(View.VISIBLE);
			mRlItem.setVisibility(View.GONE);
		}

		// Restores the requested page after the adapter is set; position 3 selects the fourth
		// image.
		mVpGallery.setCurrentItem(currentPosition);
	}

}

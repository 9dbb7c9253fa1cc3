/*
 * Connects GalleryViewHolder's layout, pager, page label and spacer fields to views found by id in
 * the row. unbind nulls them and rejects a second call.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class GalleryViewHolder_ViewBinding implements Unbinder {
  private GalleryViewHolder target;

  public GalleryViewHolder_ViewBinding(GalleryViewHolder target, View source) {
    this.target = target;

    target.mRlGalleryItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlGalleryItem'", RelativeLayout.class);
    target.mVpGallery = Utils.findRequiredViewAsType(source, R.id.vp_gallery, "field 'mVpGallery'", ViewPager.class);
    target.mTvPageNo = Utils.findRequiredViewAsType(source, R.id.tv_page_no, "field 'mTvPageNo'", TextView.class);
    // The spacer field is a plain View, so it needs no type check, only its presence.
    target.mViewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'mViewMargin'");
  }

  @Override
  public void unbind() {
    GalleryViewHolder target = this.target;
    // Once cleared, target stays null, so any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGalleryItem = null;
    target.mVpGallery = null;
    target.mTvPageNo = null;
    target.mViewMargin = null;
  }
}

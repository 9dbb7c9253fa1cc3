/*
 * Connects the gallery row's four views, looked up by id, to GalleryViewHolder's fields, and
 * clears them all on unbind. Each lookup is required and throws if its view is missing.
 */
package com.am.amlmobile.promotion.details.viewholder;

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

    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    target.mVpGallery = Utils.findRequiredViewAsType(source, R.id.vp_gallery, "field 'mVpGallery'", ViewPager.class);
    target.mTvPageNo = Utils.findRequiredViewAsType(source, R.id.tv_page_no, "field 'mTvPageNo'", TextView.class);
    // The margin is fetched as a plain View with no type check, since the holder only switches its
    // visibility.
    target.mViewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'mViewMargin'");
  }

  @Override
  public void unbind() {
    GalleryViewHolder target = this.target;
    // Unbinding works only once; after the first call target is null and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItem = null;
    target.mVpGallery = null;
    target.mTvPageNo = null;
    target.mViewMargin = null;
  }
}

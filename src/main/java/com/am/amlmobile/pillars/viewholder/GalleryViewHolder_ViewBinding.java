/*
 * Connects a GalleryViewHolder to its layout. The constructor looks up the item container, pager,
 * page label and margin view by id and stores them in the holder's fields. unbind clears all four
 * fields and then the target.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class GalleryViewHolder_ViewBinding<T extends GalleryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GalleryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups check the view's type as well as its presence and throw on a mismatch.
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    target.mVpGallery = Utils.findRequiredViewAsType(source, R.id.vp_gallery, "field 'mVpGallery'", ViewPager.class);
    target.mTvPageNo = Utils.findRequiredViewAsType(source, R.id.tv_page_no, "field 'mTvPageNo'", TextView.class);
    // The margin view is only checked for presence, because the field is a plain View.
    target.mViewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'mViewMargin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, since the target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlItem = null;
    target.mVpGallery = null;
    target.mTvPageNo = null;
    target.mViewMargin = null;

    this.target = null;
  }
}

/*
 * Binds the gallery row's container, pager, page counter and margin views to GalleryViewHolder's
 * fields and nulls them on unbind. The constructor throws if the layout lacks any of the four ids
 * or a view has the wrong type.
 */
package com.am.amlmobile.pillars.travel.viewholder;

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
        // The margin view is only shown or hidden, so it stays a plain View.
        target.mViewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'mViewMargin'");
    }

    @Override
    public void unbind() {
        GalleryViewHolder target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlItem = null;
        target.mVpGallery = null;
        target.mTvPageNo = null;
        target.mViewMargin = null;
    }
}

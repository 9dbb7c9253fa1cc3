/*
 * Fills the detail fragment's view fields by looking up each id in the inflated view, and on
 * unbind sets them back to null. ButterKnife.bind creates this binding, and the fragment keeps it
 * as its unbinder. Each lookup throws if the id is missing or the view is not of the field's type.
 */
package com.am.amlmobile.pillars.travel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class TravelProductDetailsFragment_ViewBinding implements Unbinder {
    private TravelProductDetailsFragment target;

    /**
     * Holds the fragment so unbind can clear the same fields.
     */
    public TravelProductDetailsFragment_ViewBinding(TravelProductDetailsFragment target, View source) {
        this.target = target;

        target.mRlPageItemContainer = Utils.findRequiredViewAsType(source, R.id.rl_pager_item_container, "field 'mRlPageItemContainer'", RelativeLayout.class);
        target.mRvProductDetails = Utils.findRequiredViewAsType(source, R.id.rv_product_details, "field 'mRvProductDetails'", RecyclerView.class);
        target.mLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'mLoadingIndicator'", LoadingIndicator.class);
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", PorterShapeImageView.class);
        target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
        target.mTvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'mTvPartnerName'", TextView.class);
        target.mTvPartnerLocation = Utils.findRequiredViewAsType(source, R.id.tv_partner_location, "field 'mTvPartnerLocation'", TextView.class);
        // Plain View needs no cast, so the untyped lookup is used.
        target.mViewScrollSeparator = Utils.findRequiredView(source, R.id.view_scroll_separator, "field 'mViewScrollSeparator'");
        target.mLlImageTitle = Utils.findRequiredViewAsType(source, R.id.ll_image_title, "field 'mLlImageTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TravelProductDetailsFragment target = this.target;
        // A second unbind throws, so callers must call it once; the fragment nulls its unbinder
        // after calling it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first marks the binding as cleared before the fields are nulled.
        this.target = null;

        target.mRlPageItemContainer = null;
        target.mRvProductDetails = null;
        target.mLoadingIndicator = null;
        target.mIvImage = null;
        target.mTvProductTitle = null;
        target.mTvPartnerName = null;
        target.mTvPartnerLocation = null;
        target.mViewScrollSeparator = null;
        target.mLlImageTitle = null;
    }
}

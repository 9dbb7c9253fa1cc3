/*
 * Looks up the six promotion card views of a PromotionContentViewHolder by id and assigns them to
 * its fields, matching the holder's @BindView ids; unbind nulls those fields again. The
 * constructor must run before unbind, and a second unbind throws.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class PromotionContentViewHolder_ViewBinding implements Unbinder {
    private PromotionContentViewHolder b;

    /**
     * Every view is required: a missing id or a view of another type makes the lookup throw with
     * the quoted field name, so the card layout must define all six ids.
     */
    public PromotionContentViewHolder_ViewBinding(PromotionContentViewHolder promotionContentViewHolder, View view) {
        this.b = promotionContentViewHolder;
        promotionContentViewHolder.mRlPromotionContent = Utils.findRequiredViewAsType(view, R.id.rl_promotion_content, "field 'mRlPromotionContent'", RelativeLayout.class);
        promotionContentViewHolder.mTvEarnBurn = Utils.findRequiredViewAsType(view, R.id.tv_earn_burn, "field 'mTvEarnBurn'", TextView.class);
        // The bottom margin field is a plain View, so the untyped lookup is used and no type is
        // checked.
        promotionContentViewHolder.mViewPromotionMarginBottom = Utils.findRequiredView(view, R.id.view_promotion_margin_bottom, "field 'mViewPromotionMarginBottom'");
        promotionContentViewHolder.mIvBackground = Utils.findRequiredViewAsType(view, R.id.iv_background, "field 'mIvBackground'", PorterShapeImageView.class);
        promotionContentViewHolder.mTvTagline = Utils.findRequiredViewAsType(view, R.id.tv_tagline, "field 'mTvTagline'", TextView.class);
        promotionContentViewHolder.mTvValidDate = Utils.findRequiredViewAsType(view, R.id.tv_valid_date, "field 'mTvValidDate'", TextView.class);
    }

    @Override
    public void unbind() {
        PromotionContentViewHolder promotionContentViewHolder = this.b;
        // Throws on a repeated unbind instead of nulling the fields twice.
        if (promotionContentViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the holder reference first makes any later unbind call fail the check above.
        this.b = null;
        promotionContentViewHolder.mRlPromotionContent = null;
        promotionContentViewHolder.mTvEarnBurn = null;
        promotionContentViewHolder.mViewPromotionMarginBottom = null;
        promotionContentViewHolder.mIvBackground = null;
        promotionContentViewHolder.mTvTagline = null;
        promotionContentViewHolder.mTvValidDate = null;
    }
}

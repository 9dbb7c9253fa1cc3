/*
 * Fills the six row views of a `PromotionViewHolder` from an inflated promotion row by id,
 * checking each view's type. `unbind` clears the target reference and every field, so the holder
 * no longer points at the views. Each lookup is required: a missing id or a wrong view type throws
 * at bind time and names the field concerned.
 */
package com.am.amlmobile.promotion.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class PromotionListAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
    private PromotionListAdapter.PromotionViewHolder target;

    public PromotionListAdapter$PromotionViewHolder_ViewBinding(PromotionListAdapter.PromotionViewHolder target, View source) {
        this.target = target;

        // The string argument appears only in the error message raised when the view is missing or
        // has the wrong type.
        target.tvTagline = Utils.findRequiredViewAsType(source, R.id.tv_tagline, "field 'tvTagline'", TextView.class);
        target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
        target.tvEarnBurn = Utils.findRequiredViewAsType(source, R.id.tv_earn_burn, "field 'tvEarnBurn'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivEarnBurn = Utils.findRequiredViewAsType(source, R.id.iv_earn_burn, "field 'ivEarnBurn'", ImageView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", PorterShapeImageView.class);
    }

    @Override
    public void unbind() {
        PromotionListAdapter.PromotionViewHolder target = this.target;
        // A binding can be released once; a second `unbind` throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTagline = null;
        target.tvValidDate = null;
        target.tvEarnBurn = null;
        target.ivLogo = null;
        target.ivEarnBurn = null;
        target.ivBackground = null;
    }
}

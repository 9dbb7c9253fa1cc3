/*
 * Fills a `ViewHolderItemCreditCard`'s logo, background and title views from an inflated
 * finance-tip row. Each lookup throws if the id is missing or the view has the wrong type.
 * `unbind` clears the target reference and each field, and a second call throws.
 */
package com.am.amlmobile.promotion.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public class PromotionListAdapter$ViewHolderItemCreditCard_ViewBinding implements Unbinder {
    private PromotionListAdapter.ViewHolderItemCreditCard target;

    public PromotionListAdapter$ViewHolderItemCreditCard_ViewBinding(PromotionListAdapter.ViewHolderItemCreditCard target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", PorterShapeImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PromotionListAdapter.ViewHolderItemCreditCard target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.ivBackground = null;
        target.tvTitle = null;
    }
}

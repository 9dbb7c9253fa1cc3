/*
 * Connects a ParticipatedShopsViewHolder's eight view fields to the child views of its item
 * layout, and drops them again on unbind. The constructor looks up each id under the source view
 * and casts it to the field's type. It keeps the holder so that unbind can null the same fields.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class ParticipatedShopsViewHolder_ViewBinding implements Unbinder {
    private ParticipatedShopsViewHolder target;

    public ParticipatedShopsViewHolder_ViewBinding(ParticipatedShopsViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws, naming the field, if the id is absent or the view
        // has another type, so a layout change shows up at bind time.
        target.mRlParticipatedShop = Utils.findRequiredViewAsType(source, R.id.rl_participated_shop, "field 'mRlParticipatedShop'", RelativeLayout.class);
        target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
        target.mIvBackgroundUnavailable = Utils.findRequiredViewAsType(source, R.id.iv_background_unavailable, "field 'mIvBackgroundUnavailable'", ImageView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mIvLogoUnavailable = Utils.findRequiredViewAsType(source, R.id.iv_logo_unavailable, "field 'mIvLogoUnavailable'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCusine = Utils.findRequiredViewAsType(source, R.id.tv_cusine, "field 'mTvCusine'", TextView.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    }

    @Override
    public void unbind() {
        ParticipatedShopsViewHolder target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlParticipatedShop = null;
        target.mIvBackground = null;
        target.mIvBackgroundUnavailable = null;
        target.mIvLogo = null;
        target.mIvLogoUnavailable = null;
        target.mTvName = null;
        target.mTvCusine = null;
        target.ivNew = null;
    }
}

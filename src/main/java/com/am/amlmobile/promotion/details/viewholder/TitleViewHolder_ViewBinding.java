/*
 * Looks up a TitleViewHolder's two text views by id under the item view and casts them, then
 * clears both fields on unbind.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TitleViewHolder_ViewBinding implements Unbinder {
    private TitleViewHolder target;

    public TitleViewHolder_ViewBinding(TitleViewHolder target, View source) {
        this.target = target;

        target.mTvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'mTvPromotionTitle'", TextView.class);
        target.mTvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'mTvValidDate'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleViewHolder target = this.target;
        // Throws on a second unbind, because target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPromotionTitle = null;
        target.mTvValidDate = null;
    }
}

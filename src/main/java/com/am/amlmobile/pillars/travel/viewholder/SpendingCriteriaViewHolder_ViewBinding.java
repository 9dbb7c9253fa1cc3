/*
 * Connects SpendingCriteriaViewHolder's nine view fields to the views of an inflated row, and
 * later disconnects them. ButterKnife.bind in the holder's constructor creates this object, which
 * looks up every field by its resource id. unbind clears them again and may be called only once.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class SpendingCriteriaViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value afterwards marks the bindings as cleared.
     */
    private SpendingCriteriaViewHolder target;

    public SpendingCriteriaViewHolder_ViewBinding(SpendingCriteriaViewHolder target, View source) {
        this.target = target;
        // Throws if the id is absent from source or the view is not of the given class. The quoted
        // name appears only in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSpendText = Utils.findRequiredViewAsType(source, R.id.tv_spend_text, "field 'mTvSpendText'", TextView.class);
        target.mTvSpendCurrency = Utils.findRequiredViewAsType(source, R.id.tv_spend_currency, "field 'mTvSpendCurrency'", TextView.class);
        target.mTvSpendAmount = Utils.findRequiredViewAsType(source, R.id.tv_spend_amount, "field 'mTvSpendAmount'", TextView.class);
        target.mTvEarnText = Utils.findRequiredViewAsType(source, R.id.tv_earn_text, "field 'mTvEarnText'", TextView.class);
        target.mTvEarnAmount = Utils.findRequiredViewAsType(source, R.id.tv_earn_amount, "field 'mTvEarnAmount'", TextView.class);
        target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLayoutLeft'", LinearLayout.class);
        target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLayoutRight'", LinearLayout.class);
        target.mLayoutFrame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'mLayoutFrame'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SpendingCriteriaViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so a second unbind call fails at
        // the check above.
        this.target = null;
        target.mTvTitle = null;
        target.mTvSpendText = null;
        target.mTvSpendCurrency = null;
        target.mTvSpendAmount = null;
        target.mTvEarnText = null;
        target.mTvEarnAmount = null;
        target.mLayoutLeft = null;
        target.mLayoutRight = null;
        target.mLayoutFrame = null;
    }
}

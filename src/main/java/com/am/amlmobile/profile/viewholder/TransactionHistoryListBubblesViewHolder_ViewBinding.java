/*
 * Looks up each view that the bubbles holder uses in the given root and assigns it to the matching
 * package-private field, then clears those fields again on unbind. ButterKnife.bind in the
 * holder's constructor creates this binding, so every id must exist in the inflated layout.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TransactionHistoryListBubblesViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null to mark the binding as cleared.
     */
    private TransactionHistoryListBubblesViewHolder target;

    public TransactionHistoryListBubblesViewHolder_ViewBinding(TransactionHistoryListBubblesViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an IllegalStateException that names the quoted field
        // when the id is missing or the view has another type. A layout change therefore breaks at
        // construction, not at first use.
        target.rlEarn = Utils.findRequiredViewAsType(source, R.id.rl_earn, "field 'rlEarn'", RelativeLayout.class);
        target.tvEarnFigure = Utils.findRequiredViewAsType(source, R.id.tv_earn_figure, "field 'tvEarnFigure'", TextView.class);
        target.rlRedeem = Utils.findRequiredViewAsType(source, R.id.rl_redeem, "field 'rlRedeem'", RelativeLayout.class);
        target.tvRedeemFigure = Utils.findRequiredViewAsType(source, R.id.tv_redeem_figure, "field 'tvRedeemFigure'", TextView.class);
        target.tvEarnFigureMessage = Utils.findRequiredViewAsType(source, R.id.tv_earn_figure_message, "field 'tvEarnFigureMessage'", TextView.class);
        target.tvRedeemFigureMessage = Utils.findRequiredViewAsType(source, R.id.tv_redeem_figure_message, "field 'tvRedeemFigureMessage'", TextView.class);
        target.llEarnFigure = Utils.findRequiredViewAsType(source, R.id.ll_earn_figure, "field 'llEarnFigure'", LinearLayout.class);
        target.llRedeemFigure = Utils.findRequiredViewAsType(source, R.id.ll_redeem_figure, "field 'llRedeemFigure'", LinearLayout.class);
        target.tvCategoryEarn = Utils.findRequiredViewAsType(source, R.id.tv_category_earn, "field 'tvCategoryEarn'", TextView.class);
        target.tvCategoryRedeem = Utils.findRequiredViewAsType(source, R.id.tv_category_redeem, "field 'tvCategoryRedeem'", TextView.class);
        target.llFrameRedeem = Utils.findRequiredViewAsType(source, R.id.ll_frame_redeem, "field 'llFrameRedeem'", LinearLayout.class);
        target.llFrameEarn = Utils.findRequiredViewAsType(source, R.id.ll_frame_earn, "field 'llFrameEarn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryListBubblesViewHolder target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above catches any repeat call.
        this.target = null;

        // After this the holder's view fields are null, so a later call to
        // updateTransactionHistoryListBubbles would throw a NullPointerException.
        target.rlEarn = null;
        target.tvEarnFigure = null;
        target.rlRedeem = null;
        target.tvRedeemFigure = null;
        target.tvEarnFigureMessage = null;
        target.tvRedeemFigureMessage = null;
        target.llEarnFigure = null;
        target.llRedeemFigure = null;
        target.tvCategoryEarn = null;
        target.tvCategoryRedeem = null;
        target.llFrameRedeem = null;
        target.llFrameEarn = null;
    }
}

/*
 * Connects TransactionHistoryBubblesViewHolder's twelve view fields to the children of a row view
 * and later disconnects them. The constructor looks up each ID and checks it against the field's
 * class. unbind drops its stored target first and then nulls every field, so the holder no longer
 * references those views.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

/**
 * Keeps the holder it filled so unbind can reach its fields; the reference is null once unbind has
 * run.
 */
public class TransactionHistoryBubblesViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryBubblesViewHolder target;

  public TransactionHistoryBubblesViewHolder_ViewBinding(TransactionHistoryBubblesViewHolder target,
      View source) {
    this.target = target;

    // bind casts the layout params of rlEarn, rlRedeem and both frames to
    // LinearLayout.LayoutParams, so these views must sit inside a LinearLayout in the row layout.
    target.rlEarn = Utils.findRequiredViewAsType(source, R.id.rl_earn, "field 'rlEarn'", RelativeLayout.class);
    target.tvEarnFigure = Utils.findRequiredViewAsType(source, R.id.tv_earn_figure, "field 'tvEarnFigure'", TextView.class);
    target.rlRedeem = Utils.findRequiredViewAsType(source, R.id.rl_redeem, "field 'rlRedeem'", RelativeLayout.class);
    // findRequiredViewAsType fails when an ID has no view in source or the view is of another
    // class, and its message names the field. A layout missing any one of the twelve views
    // therefore cannot be bound.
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
    TransactionHistoryBubblesViewHolder target = this.target;
    // Guards against a repeated unbind: the second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field is null, so a bind call on this holder afterwards
    // would fail with a NullPointerException.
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

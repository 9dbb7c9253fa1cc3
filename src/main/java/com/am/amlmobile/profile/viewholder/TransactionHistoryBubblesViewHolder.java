/*
 * Draws an earn bubble and a redeem bubble sized by each side's share of the miles in a member's
 * transaction list. bind first sums the list into earnTotal and redeemTotal. It then sizes both
 * bubbles, pushes the smaller one down, and shows a figure or a message for each side. Finally it
 * sets frame gravity and margins depending on whether both totals are zero. The totals are fields
 * reused across binds and reset at the start of each.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.profile.models.MemberProfilePageParam;
import com.am.amlmobile.profile.models.TransactionListItem;
import com.am.amlmobile.util.AndroidUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * A viewholder class for the transaction history earn and redeem bubbles
 */

public class TransactionHistoryBubblesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_earn)
    RelativeLayout rlEarn;

    @BindView(R.id.tv_earn_figure)
    TextView tvEarnFigure;

    @BindView(R.id.rl_redeem)
    RelativeLayout rlRedeem;

    @BindView(R.id.tv_redeem_figure)
    TextView tvRedeemFigure;

    @BindView(R.id.tv_earn_figure_message)
    TextView tvEarnFigureMessage;

    @BindView(R.id.tv_redeem_figure_message)
    TextView tvRedeemFigureMessage;

    @BindView(R.id.ll_earn_figure)
    LinearLayout llEarnFigure;

    @BindView(R.id.ll_redeem_figure)
    LinearLayout llRedeemFigure;

    @BindView(R.id.tv_category_earn)
    TextView tvCategoryEarn;

    @BindView(R.id.tv_category_redeem)
    TextView tvCategoryRedeem;

    @BindView(R.id.ll_frame_redeem)
    LinearLayout llFrameRedeem;

    @BindView(R.id.ll_frame_earn)
    LinearLayout llFrameEarn;

    private View itemView;
    /**
     * earnTotal stays zero or positive, redeemTotal zero or negative, and totalAmount is earnTotal
     * plus the magnitude of redeemTotal.
     */
    private int earnTotal = 0;
    private int redeemTotal = 0;
    private int totalAmount = 0;
    /**
     * Converted to pixels once when the class loads. A side with no share gets minBubbleSize; its
     * share of maxBubbleSize is doubled and added, so a bubble spans roughly 45dp to 145dp.
     */
    private static final int maxBubbleSize = AndroidUtils.dpToPx(50);
    private static final int minBubbleSize = AndroidUtils.dpToPx(45);

    public TransactionHistoryBubblesViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Positive points go to earnTotal. Zero or negative points go to redeemTotal unless the
     * summary is excluded from redeem, so excluded debits count in neither total. An empty list
     * leaves both at zero.
     */
    private void calculateEarnRedeemAmount(final List<TransactionListItem> transactionList) {
        earnTotal = 0;
        redeemTotal = 0;
        for (TransactionListItem transactionListItem : transactionList) {

            int totalPoints = transactionListItem.getTransactionSummary().getTotalPoints();
            if (totalPoints > 0) {
                earnTotal += totalPoints;
            } else {
                if (!transactionListItem.getTransactionSummary().isExcludedFromRedeem()) {
                    redeemTotal += totalPoints;
                }
            }

        }
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        itemView.setOnClickListener(clickListener);
    }

    public void bind(final MemberProfilePageParam param) {
        calculateEarnRedeemAmount(param.getTransactionList());
        // When both totals are zero, the float divisions below are 0/0, which gives NaN. Casting
        // NaN to int yields 0 and any comparison with NaN is false, so both bubbles get
        // minBubbleSize and no top margin.
        totalAmount = earnTotal + Math.abs(redeemTotal);
        float earnObjectSize = ((float) earnTotal / (float) totalAmount) * maxBubbleSize;
        float redeemObjectSize = ((float) Math.abs(redeemTotal) / (float) totalAmount) * maxBubbleSize;

        // The cast applies before the multiply, so the share is truncated and then doubled. At one
        // pixel per dp, earn 300 and redeem -100 give shares of 37.5 and 12.5, so earn is 45 +
        // 37*2 = 119 and redeem is 45 + 12*2 = 69.
        int correctEarnObjectSize = minBubbleSize + (int) earnObjectSize * 2;
        int correctRedeemObjectSize = minBubbleSize + (int) redeemObjectSize * 2;

        // Setup earn size
        LinearLayout.LayoutParams earnLayoutParams = (LinearLayout.LayoutParams) rlEarn.getLayoutParams();
        earnLayoutParams.width = correctEarnObjectSize;
        earnLayoutParams.height = correctEarnObjectSize;
        earnLayoutParams.topMargin = 0;
        // Only the smaller bubble gets a top margin, equal to the difference of the unscaled
        // shares. In the example, redeem is pushed down (int)(37.5 - 12.5) = 25, which puts both
        // centres at 59.5.
        if (earnObjectSize < redeemObjectSize) {
            earnLayoutParams.topMargin = (int) (redeemObjectSize - earnObjectSize);
        }
        rlEarn.setLayoutParams(earnLayoutParams);

        // Setup redeem size
        LinearLayout.LayoutParams redeemLayoutParams = (LinearLayout.LayoutParams) rlRedeem.getLayoutParams();
        redeemLayoutParams.width = correctRedeemObjectSize;
        redeemLayoutParams.height = correctRedeemObjectSize;
        redeemLayoutParams.topMargin = 0;
        if (redeemObjectSize < earnObjectSize) {
            redeemLayoutParams.topMargin = (int) (earnObjectSize - redeemObjectSize);
        }
        rlRedeem.setLayoutParams(redeemLayoutParams);

        // Force Request layout
        llFrameEarn.requestLayout();
        llFrameRedeem.requestLayout();

        // Figure update
        if (earnTotal > 0) {
            llEarnFigure.setVisibility(View.VISIBLE);
            tvCategoryEarn.setVisibility(View.VISIBLE);
            tvEarnFigureMessage.setVisibility(View.GONE);
            // Uses US grouping whatever the device locale, so 1234 becomes "1,234".
            tvEarnFigure.setText(NumberFormat.getInstance(Locale.US).format(earnTotal));

            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llFrameEarn.getLayoutParams();
            linearLayoutParams.gravity = Gravity.NO_GRAVITY;
            llFrameEarn.setLayoutParams(linearLayoutParams);
        } else {
            llEarnFigure.setVisibility(View.GONE);
            tvCategoryEarn.setVisibility(View.GONE);
            tvEarnFigureMessage.setVisibility(View.VISIBLE);
        }

        if (redeemTotal < 0) {
            llRedeemFigure.setVisibility(View.VISIBLE);
            tvCategoryRedeem.setVisibility(View.VISIBLE);
            tvRedeemFigureMessage.setVisibility(View.GONE);
            // redeemTotal is negative here, so its magnitude is displayed.
            tvRedeemFigure.setText(NumberFormat.getInstance(Locale.US).format(Math.abs(redeemTotal)));

            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llFrameRedeem.getLayoutParams();
            linearLayoutParams.gravity = Gravity.NO_GRAVITY;
            llFrameRedeem.setLayoutParams(linearLayoutParams);
        } else {
            llRedeemFigure.setVisibility(View.GONE);
            tvCategoryRedeem.setVisibility(View.GONE);
            tvRedeemFigureMessage.setVisibility(View.VISIBLE);
        }

        // Setup for no miles from either sides.
        if (earnTotal == 0 && redeemTotal == 0) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llFrameEarn.getLayoutParams();
            linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            linearLayoutParams.leftMargin = 40;
            linearLayoutParams.rightMargin = 40;
            llFrameEarn.setLayoutParams(linearLayoutParams);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llFrameRedeem.getLayoutParams();
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = 40;
            params.rightMargin = 40;
            llFrameRedeem.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llFrameEarn.getLayoutParams();
            linearLayoutParams.gravity = Gravity.NO_GRAVITY;
            linearLayoutParams.leftMargin = 10;
            linearLayoutParams.rightMargin = 10;
            llFrameEarn.setLayoutParams(linearLayoutParams);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llFrameRedeem.getLayoutParams();
            params.gravity = Gravity.NO_GRAVITY;
            params.leftMargin = 10;
            params.rightMargin = 10;
            llFrameRedeem.setLayoutParams(params);
        }
    }


}

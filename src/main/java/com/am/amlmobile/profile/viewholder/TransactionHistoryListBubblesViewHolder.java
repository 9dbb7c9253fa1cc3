/*
 * Draws two bubbles that sum up a list of transactions, one for miles earned and one for miles
 * redeemed. updateTransactionHistoryListBubbles first totals the list into the earnTotal and
 * redeemTotal fields. It then sizes each bubble by its share of the combined total and shows
 * either a figure or a message on each side. Last, it switches both frames between a centred
 * layout and a plain one, depending on whether any miles were counted.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.profile.models.TransactionListItem;
import com.am.amlmobile.util.AndroidUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.zakariya.stickyheaders.SectioningAdapter;

public class TransactionHistoryListBubblesViewHolder extends SectioningAdapter.ItemViewHolder {

    /**
     * Upper bound of the growth a bubble gets from its share; because of the doubling below, a
     * bubble can reach BASE_BUBBLE_SIZE plus twice this.
     */
    private static final int MAX_BUBBLE_SIZE = AndroidUtils.dpToPx(50);
    /**
     * Size of a bubble whose share is zero.
     */
    private static final int BASE_BUBBLE_SIZE = AndroidUtils.dpToPx(45);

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

    /**
     * Sum of the positive amounts from the last list passed in.
     */
    private int earnTotal;
    /**
     * Sum of the zero or negative amounts from transactions without expired miles, so it is never
     * above zero.
     */
    private int redeemTotal;
    /**
     * Combined magnitude of both totals, used as the denominator for each bubble's share.
     */
    private int totalAmount;

    public View itemView;

    public TransactionHistoryListBubblesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        earnTotal = 0;
        redeemTotal = 0;
        totalAmount = 0;
        this.itemView = itemView;
    }

    /**
     * Resets both totals and walks the list once. Positive amounts add to earnTotal; zero or
     * negative amounts add to redeemTotal unless the transaction has expired miles, so expired
     * deductions count towards neither side. Example: amounts 500, -200 and an expired -300 give
     * earnTotal 500 and redeemTotal -200. The list and each item's summary must be non-null.
     */
    private void calculateEarnRedeemAmount(List<TransactionListItem> transactions) {
        earnTotal = 0;
        redeemTotal = 0;
        for (TransactionListItem item: transactions) {
            int asiaMiles = item.getTransactionSummary().getAsiaMiles();
            if (asiaMiles > 0) {
                earnTotal += asiaMiles;
            } else if (!item.getTransactionSummary().hasExpiredAsiaMiles()) {
                redeemTotal += asiaMiles;
            }
        }
    }

    public void updateTransactionHistoryListBubbles(List<TransactionListItem> transactions) {
        this.calculateEarnRedeemAmount(transactions);

        // Each bubble grows with its share of the total; the smaller one is pushed down to align the bottoms.
        this.totalAmount = this.earnTotal + Math.abs(this.redeemTotal);
        // If both totals are zero this is 0f/0, which is NaN. The int casts below turn NaN into 0
        // and every NaN comparison is false, so both bubbles stay at BASE_BUBBLE_SIZE with no top
        // margin.
        float sizeEarnImportance = (float) this.earnTotal / this.totalAmount * MAX_BUBBLE_SIZE;
        float sizeRedeemImportance = (float) Math.abs(this.redeemTotal) / this.totalAmount * MAX_BUBBLE_SIZE;

        // Example: with MAX_BUBBLE_SIZE at 100 px and BASE_BUBBLE_SIZE at 90 px, earnTotal 3000
        // and redeemTotal -1000 give shares of 75 and 25, so the bubbles are 240 px and 140 px.
        int earnBubbleSize = BASE_BUBBLE_SIZE + 2 * (int) sizeEarnImportance;
        int redeemBubbleSize = BASE_BUBBLE_SIZE + 2 * (int) sizeRedeemImportance;

        LinearLayout.LayoutParams earnBubbleParams = (LinearLayout.LayoutParams) rlEarn.getLayoutParams();
        earnBubbleParams.width = earnBubbleSize;
        earnBubbleParams.height = earnBubbleSize;
        // Reset before the comparison, because a recycled holder may still carry a margin from an
        // earlier bind.
        earnBubbleParams.topMargin = 0;

        if (sizeEarnImportance < sizeRedeemImportance) {
            // The earn bubble is offset only when its share is the smaller one.
            earnBubbleParams.topMargin = (int)(sizeRedeemImportance - sizeEarnImportance);
        }

        rlEarn.setLayoutParams(earnBubbleParams);

        LinearLayout.LayoutParams redeemBubbleParams = (LinearLayout.LayoutParams) rlRedeem.getLayoutParams();
        redeemBubbleParams.width = redeemBubbleSize;
        redeemBubbleParams.height = redeemBubbleSize;
        redeemBubbleParams.topMargin = 0;

        if (sizeRedeemImportance < sizeEarnImportance) {
            // The offset is the difference of the shares, which is half the difference in size; in
            // the example above the redeem bubble is 100 px smaller and gets a 50 px top margin.
            redeemBubbleParams.topMargin = (int)(sizeEarnImportance - sizeRedeemImportance);
        }

        rlRedeem.setLayoutParams(redeemBubbleParams);

        // Asks both frames to measure again so the new bubble sizes take effect.
        llFrameEarn.requestLayout();
        llFrameRedeem.requestLayout();

        // A side with nothing to show hides its figure and category label and shows its message
        // view in their place.
        if (earnTotal > 0) {
            llEarnFigure.setVisibility(View.VISIBLE);
            tvCategoryEarn.setVisibility(View.VISIBLE);
            tvEarnFigureMessage.setVisibility(View.GONE);
            // The US locale gives comma grouping whatever the device language, so 12345 becomes
            // 12,345.
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            tvEarnFigure.setText(numberFormat.format(earnTotal));
        } else {
            llEarnFigure.setVisibility(View.GONE);
            tvCategoryEarn.setVisibility(View.GONE);
            tvEarnFigureMessage.setVisibility(View.VISIBLE);
        }

        if (redeemTotal < 0) {
            llRedeemFigure.setVisibility(View.VISIBLE);
            tvCategoryRedeem.setVisibility(View.VISIBLE);
            tvRedeemFigureMessage.setVisibility(View.GONE);
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
            // redeemTotal is negative here, so its absolute value is shown.
            tvRedeemFigure.setText(numberFormat.format(Math.abs(redeemTotal)));
        } else {
            llRedeemFigure.setVisibility(View.GONE);
            tvCategoryRedeem.setVisibility(View.GONE);
            tvRedeemFigureMessage.setVisibility(View.VISIBLE);
        }

        // Taken only when neither side has miles, which includes a list made only of expired or
        // zero-amount items. Both frames are then centred vertically with side margins of 40 in
        // place of 10.
        if (earnTotal == 0 && redeemTotal == 0) {
            LinearLayout.LayoutParams earnLayoutParams = (LinearLayout.LayoutParams) llFrameEarn.getLayoutParams();
            earnLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            earnLayoutParams.leftMargin = 40;
            earnLayoutParams.rightMargin = 40;
            llFrameEarn.setLayoutParams(earnLayoutParams);

            LinearLayout.LayoutParams redeemLayoutParams = (LinearLayout.LayoutParams) llFrameRedeem.getLayoutParams();
            redeemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            redeemLayoutParams.leftMargin = 40;
            redeemLayoutParams.rightMargin = 40;
            llFrameRedeem.setLayoutParams(redeemLayoutParams);
        } else {
            // Every other case goes back to no gravity and margins of 10, which a recycled holder
            // needs after a centred bind.
            LinearLayout.LayoutParams earnLayoutParams = (LinearLayout.LayoutParams) llFrameEarn.getLayoutParams();
            earnLayoutParams.gravity = Gravity.NO_GRAVITY;
            earnLayoutParams.leftMargin = 10;
            earnLayoutParams.rightMargin = 10;
            llFrameEarn.setLayoutParams(earnLayoutParams);

            LinearLayout.LayoutParams redeemLayoutParams = (LinearLayout.LayoutParams) llFrameRedeem.getLayoutParams();
            redeemLayoutParams.gravity = Gravity.NO_GRAVITY;
            redeemLayoutParams.leftMargin = 10;
            redeemLayoutParams.rightMargin = 10;
            llFrameRedeem.setLayoutParams(redeemLayoutParams);
        }
    }

}

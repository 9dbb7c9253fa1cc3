/*
 * Fills one list row with a travel product's spending criteria: a fixed title, the spend text,
 * currency and amount, and the miles earned. Once the texts are set, the left and right columns
 * are measured after layout, and the shorter one is given the taller one's height so the two line
 * up. ButterKnife fills the view fields in the constructor, so setupSpendingCriteria needs a
 * constructed holder.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.pillars.travel.models.TravelProduct;

public class SpendingCriteriaViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_frame)
    LinearLayout mLayoutFrame;
    @BindView(R.id.ll_left)
    LinearLayout mLayoutLeft;
    @BindView(R.id.ll_right)
    LinearLayout mLayoutRight;
    @BindView(R.id.tv_earn_amount)
    TextView mTvEarnAmount;
    @BindView(R.id.tv_earn_text)
    TextView mTvEarnText;
    @BindView(R.id.tv_spend_amount)
    TextView mTvSpendAmount;
    @BindView(R.id.tv_spend_currency)
    TextView mTvSpendCurrency;
    @BindView(R.id.tv_spend_text)
    TextView mTvSpendText;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public SpendingCriteriaViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setupSpendingCriteria(Context context, TravelProduct travelProduct) {

        mTvTitle.setText(context.getString(R.string.partnerdetails_text_spending_criteria));

        // Spending
        mTvSpendText.setText(travelProduct.getSpendingText());
        mTvSpendCurrency.setText(travelProduct.getSpendingCurrency());
        mTvSpendAmount.setText(travelProduct.getFormattedSpendingAmount());

        // Earning
        mTvEarnText.setText(travelProduct.getEarningText());
        // BufferType.SPANNABLE keeps the text in a Spannable buffer that holds the spans
        // formatMilesWithIcon attaches.
        mTvEarnAmount.setText(travelProduct.formatMilesWithIcon(context, 16), TextView.BufferType.SPANNABLE);

        // Equalize the heights of the left and right columns once laid out
        mLayoutLeft.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mLayoutRight.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Both columns go back to WRAP_CONTENT first, so a recycled holder measures its new
        // content instead of a height pinned by an earlier bind.
        mLayoutFrame.requestLayout();
        mLayoutFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int leftHeight = mLayoutLeft.getMeasuredHeight();
                int rightHeight = mLayoutRight.getMeasuredHeight();
                // Heights are in pixels. With a left column of 120 and a right of 80, the right is
                // pinned to 120. Equal heights change nothing and request no extra layout.
                if (leftHeight > rightHeight) {
                    mLayoutRight.getLayoutParams().height = leftHeight;
                    mLayoutRight.requestLayout();
                } else if (rightHeight > leftHeight) {
                    mLayoutLeft.getLayoutParams().height = rightHeight;
                    mLayoutLeft.requestLayout();
                }
                // The listener removes itself after its first run, so it equalizes once per bind.
                // isAlive is checked because removing from a dead observer throws.
                if (mLayoutFrame.getViewTreeObserver().isAlive()) {
                    // removeOnGlobalLayoutListener exists only from API 16, so older platforms use
                    // the earlier method name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mLayoutFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mLayoutFrame.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }
}

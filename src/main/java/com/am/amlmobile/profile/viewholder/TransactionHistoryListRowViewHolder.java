/*
 * Fills one row of the sectioned history list from a TransactionListItem: the unsigned amount with
 * a separate sign, a category icon, the formatted crediting date and the activity lines.
 */
package com.am.amlmobile.profile.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.profile.models.TransactionListItem;
import com.am.amlmobile.util.DateUtils;

import java.text.NumberFormat;
import java.util.Locale;

import org.zakariya.stickyheaders.SectioningAdapter;

public class TransactionHistoryListRowViewHolder extends SectioningAdapter.ItemViewHolder {
    /**
     * Taken once from the row view for date formatting.
     */
    private Context context;

    @BindView(R.id.tv_transaction_history_amount)
    TextView tvTransactionHistoryAmount;

    @BindView(R.id.tv_transaction_history_date)
    TextView tvTransactionHistoryDate;

    @BindView(R.id.tv_transaction_history_details)
    TextView tvTransactionHistoryDetails;

    @BindView(R.id.iv_transaction_history_category)
    ImageView ivTransactionHistoryCategory;

    @BindView(R.id.tv_plus_minus)
    TextView tvPlusMinus;

    public TransactionHistoryListRowViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    /**
     * Zero counts as a deduction here and gets "-" with the redeem icon. Example: an amount of
     * -1500 shows as "1,500" with a "-" sign.
     */
    public void bind(TransactionListItem transactionInfo) {
        int amount = transactionInfo.getTransactionSummary().getAsiaMiles();
        String formattedAmount = NumberFormat.getInstance(Locale.US).format(Math.abs(amount));
        tvTransactionHistoryAmount.setText(formattedAmount);
        if (amount > 0) {
            tvPlusMinus.setText("+");
            ivTransactionHistoryCategory.setImageResource(R.drawable.profile_icn_earn);
        } else {
            tvPlusMinus.setText("-");
            ivTransactionHistoryCategory.setImageResource(R.drawable.profile_icn_redeem);
        }
        // Checked after the sign, so an expired transaction always shows the expired icon whatever
        // its amount.
        if (transactionInfo.getTransactionSummary().hasExpiredAsiaMiles()) {
            ivTransactionHistoryCategory.setImageResource(R.drawable.icn_transaction_expired);
        }
        tvTransactionHistoryDate.setText(DateUtils.formatIsoDate(context, transactionInfo.getTransactionSummary().getCreditingDate()));
        // Each activity entry goes on its own line; trim strips whitespace from both ends of the
        // joined text.
        tvTransactionHistoryDetails.setText(TextUtils.join("\n", transactionInfo.getTransactionSummary().getActivity()).trim());
    }
}

/*
 * Sticky header holder that shows a section's month and year above its transaction rows.
 */
package com.am.amlmobile.profile.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.profile.models.TransactionSection;
import com.am.amlmobile.util.DateUtils;

import org.zakariya.stickyheaders.SectioningAdapter;

public class TransactionHistoryListSectionHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {

    @BindView(R.id.tv_transaction_history_month)
    TextView transactionHistoryMonth;


    public TransactionHistoryListSectionHeaderViewHolder(View header) {
        super(header);
        ButterKnife.bind(this, header);
    }

    /**
     * The section title goes through DateUtils.formatIsoMonthYear; the caller supplies the context
     * because this holder stores none.
     */
    public void bindMonth(Context ctx, TransactionSection transactionHistorySection) {
        transactionHistoryMonth.setText(DateUtils.formatIsoMonthYear(ctx, transactionHistorySection.getSectionTitle()));
    }
}

/*
 * Binds the five views of the transaction row holder by id from the row's root view, and releases
 * them on unbind.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TransactionHistoryListRowViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only from construction until the first unbind.
     */
    private TransactionHistoryListRowViewHolder target;

    public TransactionHistoryListRowViewHolder_ViewBinding(TransactionHistoryListRowViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at construction if the layout lacks the id or holds a view of another
        // type; the quoted text names the field in that error.
        target.ivTransactionHistoryCategory = Utils.findRequiredViewAsType(source, R.id.iv_transaction_history_category, "field 'ivTransactionHistoryCategory'", ImageView.class);
        target.tvPlusMinus = Utils.findRequiredViewAsType(source, R.id.tv_plus_minus, "field 'tvPlusMinus'", TextView.class);
        target.tvTransactionHistoryAmount = Utils.findRequiredViewAsType(source, R.id.tv_transaction_history_amount, "field 'tvTransactionHistoryAmount'", TextView.class);
        target.tvTransactionHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_transaction_history_date, "field 'tvTransactionHistoryDate'", TextView.class);
        target.tvTransactionHistoryDetails = Utils.findRequiredViewAsType(source, R.id.tv_transaction_history_details, "field 'tvTransactionHistoryDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryListRowViewHolder target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field so the holder no longer keeps the row's views reachable.
        target.ivTransactionHistoryCategory = null;
        target.tvPlusMinus = null;
        target.tvTransactionHistoryAmount = null;
        target.tvTransactionHistoryDate = null;
        target.tvTransactionHistoryDetails = null;
    }
}

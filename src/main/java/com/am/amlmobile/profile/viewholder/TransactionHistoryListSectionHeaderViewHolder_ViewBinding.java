/*
 * Binds the single month label of the header holder by id and clears it on unbind.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TransactionHistoryListSectionHeaderViewHolder_ViewBinding implements Unbinder {
    private TransactionHistoryListSectionHeaderViewHolder target;

    public TransactionHistoryListSectionHeaderViewHolder_ViewBinding(TransactionHistoryListSectionHeaderViewHolder target, View source) {
        this.target = target;

        // Fails at bind time if the header layout has no TextView with this id.
        target.transactionHistoryMonth = Utils.findRequiredViewAsType(source, R.id.tv_transaction_history_month, "field 'transactionHistoryMonth'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryListSectionHeaderViewHolder target = this.target;
        // Throws on a second call; target is nulled before the field is.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.transactionHistoryMonth = null;
    }
}

/*
 * Binds the container LinearLayout of the short-list holder by id and clears it on unbind.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TransactionHistoryShortListViewHolder_ViewBinding implements Unbinder {

    private TransactionHistoryShortListViewHolder target;

    public TransactionHistoryShortListViewHolder_ViewBinding(TransactionHistoryShortListViewHolder target, View source) {
        this.target = target;
        // Fails when the holder is constructed if the layout has no LinearLayout with this id.
        target.llTransactionHistoryShortList = Utils.findRequiredViewAsType(
                source, R.id.ll_transaction_history_short_list,
                "field 'llTransactionHistoryShortList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TransactionHistoryShortListViewHolder target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTransactionHistoryShortList = null;
    }
}

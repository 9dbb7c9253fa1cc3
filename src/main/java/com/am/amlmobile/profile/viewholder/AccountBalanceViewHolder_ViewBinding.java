/*
 * Binds AccountBalanceViewHolder's two fields to views found by id in source. Each view must exist
 * and have the stated type. unbind nulls both fields so the holder stops referencing them.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class AccountBalanceViewHolder_ViewBinding implements Unbinder {
    private AccountBalanceViewHolder target;

    public AccountBalanceViewHolder_ViewBinding(AccountBalanceViewHolder target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountBalanceViewHolder target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvAccountBalance = null;
    }
}

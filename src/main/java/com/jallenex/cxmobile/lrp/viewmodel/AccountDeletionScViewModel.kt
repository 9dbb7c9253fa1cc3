package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import com.jallenex.cxmobile.lrp.R

/** The account-deleted screen: its continue button calls the screen's continue listener. */
class AccountDeletionScViewModel(application: Application) : LrpContentViewModel(
    application, R.string.p3b_account_deleted_title, R.string.p3b_account_deleted_message, R.string.p3b_continue
) {
    fun setOnContinueClickListener(listener: (View) -> Unit) {
        buttonListener = listener
    }
}

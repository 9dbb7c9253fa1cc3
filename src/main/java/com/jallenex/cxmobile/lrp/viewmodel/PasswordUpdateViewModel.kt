package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import com.jallenex.cxmobile.lrp.R

/** The password-updated screen: its close button calls the screen's close listener. */
class PasswordUpdateViewModel(application: Application) : LrpContentViewModel(
    application, R.string.p3b_password_updated_title, R.string.p3b_password_updated_message, R.string.p3b_close
) {
    fun setOnCloseClickListener(listener: (View) -> Unit) {
        buttonListener = listener
    }
}

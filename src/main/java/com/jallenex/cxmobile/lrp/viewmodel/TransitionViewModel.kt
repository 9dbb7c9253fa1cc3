package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import com.jallenex.cxmobile.lrp.R

/**
 * The programme transition notice after a first sign-in: its button calls the screen's listener,
 * which asks whether the member leaves (and is signed out) or stays.
 */
class TransitionViewModel(application: Application) : LrpContentViewModel(
    application, R.string.p3b_transition_title, R.string.p3b_transition_message, R.string.p3b_transition_leave
) {
    fun setOnClickListener(listener: (View) -> Unit) {
        buttonListener = listener
    }
}

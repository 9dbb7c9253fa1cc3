package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R

/**
 * The thank-you page after a sign-up request: the new member's e-mail address (set by the screen
 * from its intent) goes into the message, which says where the confirmation went; the button leads
 * to sign-in through the listener the screen sets. A redirect address, when one is posted, is
 * opened by the screen; an empty one is none.
 */
class RequestSuccessViewModel(application: Application) : LrpContentViewModel(
    application, R.string.lrpb_request_success_title, R.string.lrpb_request_success_message, R.string.lrpb_request_success_sign_in
) {
    private val emailAddress = MutableLiveData("")
    private val redirectUrl = MutableLiveData("")
    private val text = message() as MutableLiveData<String>

    fun emailAddress(): MutableLiveData<String> = emailAddress

    fun redirectUrl(): LiveData<String> = redirectUrl

    /** The message with the address the confirmation was sent to. */
    fun loadInitialData() {
        text.value = getApplication<Application>().getString(R.string.lrpb_request_success_message, emailAddress.value.orEmpty())
    }

    fun setOnSignInClickListener(listener: (View) -> Unit) {
        buttonListener = listener
    }
}

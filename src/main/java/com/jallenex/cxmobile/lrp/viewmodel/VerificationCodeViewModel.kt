package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.launch
import localization.LocalizedStrings

/**
 * The verification code page of a journey screen (the code sent to the member's mobile or e-mail).
 * The screen makes it with its Factory and hands it what the journey does with the page
 * (Callbacks): the code the member entered, a new code, a code read out by a call, and the channel
 * the code went to. The page's texts, its "code sent" message and its tagging go through the
 * screen's AppProviders; taggingContext names the page where the screen gives one (else the
 * screen's base context).
 */
class VerificationCodeViewModel(
    application: Application,
    private val appProviders: AppProviders,
    private val callbacks: Callbacks,
    private val taggingContext: TaggingContext?
) : AndroidViewModel(application) {

    /** What the screen's journey does with the page. */
    interface Callbacks {
        fun onOtpSubmitted(otp: String)
        fun resendOtp(onOtpSent: () -> Unit)
        fun sendVoiceOtp(confirmToCall: suspend (String) -> Boolean, onOtpSent: () -> Unit)
        fun getOtpChannel(): String
    }

    /** Set true when the code field is to be emptied (a new code was sent). */
    val clearOtp = MutableLiveData(false)

    /** Where the code went (the journey's channel: SMS, e-mail, ...). */
    val otpChannel: String
        get() = callbacks.getOtpChannel()

    /** The member entered a whole code. */
    fun submitOtp(otp: String) {
        appProviders.getStatusMessageHost().dismissStatusMessage()
        appProviders.tracker.trackEvent("${pagePath()}/VERIFY_CODE", "MEMBER")
        callbacks.onOtpSubmitted(otp)
    }

    /** A new code: the field is emptied and the member told once it went. */
    fun resendOtp() {
        appProviders.tracker.trackEvent("${pagePath()}/RESEND_A_CODE", "MEMBER")
        callbacks.resendOtp { onOtpSent() }
    }

    /**
     * The code read out by a call: confirmToCall asks the member to accept the call to the number
     * the journey names.
     */
    fun sendVoiceOtp(confirmToCall: suspend (String) -> Boolean) {
        appProviders.tracker.trackEvent("${pagePath()}/OTP_BY_PHONE_CALL", "MEMBER")
        callbacks.sendVoiceOtp(confirmToCall) { onOtpSent() }
    }

    private fun onOtpSent() {
        viewModelScope.launch {
            clearOtp.value = true
            appProviders.getStatusMessageHost().show(LocalizedStrings.get("newSignin.otp.resend.success"), StatusMessageType.SUCCESS)
        }
    }

    private fun pagePath(): String {
        val context = taggingContext ?: appProviders.baseTaggingContext()
        return listOfNotNull(context.app, context.pillar ?: "MEMBER").plus(context.path.orEmpty()).joinToString("/")
    }

    class Factory(
        private val application: Application,
        private val appProviders: AppProviders,
        private val callbacks: Callbacks,
        private val taggingContext: TaggingContext?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            VerificationCodeViewModel(application, appProviders, callbacks, taggingContext) as T
    }
}

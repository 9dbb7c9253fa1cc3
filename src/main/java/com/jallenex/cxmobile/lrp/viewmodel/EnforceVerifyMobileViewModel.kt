/*
 * Drives a two-state mobile verification screen that starts in ENTRY and has a SUCCESS state. It
 * loads the localized copy for both states, hands the verify and cancel actions to a Delegate, and
 * records analytics through the TealiumTracker singleton. The page name is built once, when the
 * ViewModel is constructed, and is shared by the page-view, button-click and success events.
 * Factory is how a ViewModelProvider builds the ViewModel with the caller's Delegate.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.LrpUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EnforceVerifyMobileViewModel(application: Application, private val delegate: Delegate) : BaseViewModel(application) {
    
    enum class PageState { ENTRY, SUCCESS }
    
    private val _pageState = MutableStateFlow(PageState.ENTRY)
    private val pageState: StateFlow<PageState> = _pageState
    private val isAdult = LrpUtils.isAdult(getApplication())
    
    /**
     * Sets the entry and success copy together, so showing the success state needs no further
     * loading.
     */
    override fun loadUiText() {
        setImage(LocalizedStrings.get("ccsi.mobileVerification.verify.image"))
        setIcon(LocalizedStrings.get("ccsi.onboarding.createPasskey.icon"))
        setTitle(LocalizedStrings.get("ccsi.mobileVerification.verify.title"))
        setDescription(LocalizedStrings.get("ccsi.mobileVerification.verify.desc"))
        setCtaText(LocalizedStrings.get("ccsi.mobileVerification.verify.cta"))
        setSuccessImage(LocalizedStrings.get("ccsi.mobileVerification.success.image"))
        setSuccessTitle(LocalizedStrings.get("ccsi.mobileVerification.success.title"))
        setSuccessDescription(LocalizedStrings.get("ccsi.mobileVerification.success.desc"))
        setSuccessCtaText(LocalizedStrings.get("ccsi.mobileVerification.success.cta"))
    }
    
    override fun onCancel() {
        delegate.onCancel()
    }
    
    override fun onPause() {}
    
    /**
     * Evaluated once at construction, so it keeps the region the tracker held at that moment, e.g.
     * "<region>/MEMBER/VERIFY_MOBILE".
     */
    private val pageName = String.format("%s/MEMBER/VERIFY_MOBILE", TealiumTracker.getInstance().region)
    
    override fun trackPageView(context: Context) {
        TealiumTracker.getInstance().trackView(context, pageName, "MEMBER")
    }

    /**
     * Only records the click. It neither changes state nor calls the delegate.
     */
    fun onActNowClicked() {
        TealiumTracker.getInstance().trackButtonClick("", "VERIFY_MOBILE::ACT_NOW_BTN", "", "", "MEMBER", pageName)
    }

    /**
     * The verification itself is done by whoever implements Delegate. This ViewModel only forwards
     * the request.
     */
    fun onVerifyClicked() {
        delegate.onVerify()
    }
    
    /**
     * The event name depends on isAdult: true gives the adult event and false gives the guardian
     * event.
     */
    fun trackSuccessView(context: Context) {
        TealiumTracker.getInstance().trackEvent(
            String.format(
                if (isAdult == true) "VERIFY_MOBILE::SUCCESS" else if (isAdult == false) "VERIFY_GUARDIANMOBILE::SUCCESS" else "",
                TealiumTracker.getInstance().region
            ), pageName = pageName
        )
    }

    interface Delegate {
        fun onVerify()
        fun onCancel()
    }
    
    override fun onLearnMoreClicked(context: Context) {
    }
    override fun onUpgradeNowClicked(context: Context) {
    }

    class Factory(
        private val application: Application,
        private val delegate: Delegate
    ) : ViewModelProvider.Factory {
        /**
         * Builds this ViewModel when modelClass is this class or one of its supertypes. Any other
         * class gets an IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(EnforceVerifyMobileViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return EnforceVerifyMobileViewModel(application, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

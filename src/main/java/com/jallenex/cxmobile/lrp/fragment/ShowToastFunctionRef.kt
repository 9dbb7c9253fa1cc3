/*
 * Wraps the fragment's showToast as a three-argument function value for code that takes a function
 * type; showToast and invoke forward the same arguments unchanged.
 */
package com.jallenex.cxmobile.lrp.fragment

import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

internal class ShowToastFunctionRef(private val fragment: WelcomePageFragment) : (String?, StatusMessageType, BasicHyperlinkCallback?) -> Unit {
    fun showToast(alertMessage: String?, type: StatusMessageType, callback: BasicHyperlinkCallback?) = fragment.showToast(alertMessage, type, callback)
    override fun invoke(alertMessage: String?, type: StatusMessageType, callback: BasicHyperlinkCallback?) = fragment.showToast(alertMessage, type, callback)
}

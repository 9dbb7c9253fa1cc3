/*
 * Handles links tapped in consent text by opening CxWebViewActivity on the given URL from the held
 * activity. The other two arguments are not used.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.app.Activity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

internal class CXConsentHyperlinkCallback(
    private val mActivity: Activity
) : BasicHyperlinkCallback {
    override fun handleHtmlMsg(
        url: String,
        dataMobileUse: String?,
        highlightText: String
    ) {
        mActivity.startActivity(CxWebViewActivity.newIntent(mActivity, url = url))
    }
}

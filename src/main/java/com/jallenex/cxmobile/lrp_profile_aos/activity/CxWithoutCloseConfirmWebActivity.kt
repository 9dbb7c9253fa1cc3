/*
 * Closes this web view when it is sent to the logout address, and otherwise lets it load pages as
 * normal. Closing posts a CloseWebEvent on the default EventBus and then finishes the activity.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.os.Bundle
import android.webkit.WebView
import com.jallenex.cxmobile.lrp.fragment.CloseClickListener
import com.jallenex.cxmobile.lrp_profile_aos.event.CloseWebEvent
import com.jallenex.lrploginauth.model.AuthConfig
import com.jallenex.mobile.uicomponent.CXWebView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import org.greenrobot.eventbus.EventBus

class CxWithoutCloseConfirmWebActivity : CxWebViewActivity() {

    override fun getCXWebClient(): CXWebView.CXWebViewClient {
        return object : CXWebView.CXWebViewClient(cxWebView) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A match anywhere in the URL counts, so query strings or longer paths that
                // contain the logout URL also close the page.
                return if (url.contains(AuthConfig.logoutUrl)) {
                    EventBus.getDefault().post(CloseWebEvent())
                    finish()
                    // Returning true stops the WebView from loading the logout page; returning
                    // false lets it load the URL itself.
                    true
                } else false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ivClose is nullable, so if it is absent no close handler is set.
        ivClose?.setOnClickListener(CloseClickListener(this, 2))
    }

}

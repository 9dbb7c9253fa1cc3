/*
 * Shows web content in a CxWebViewActivity whose close icon finishes the activity and whose web
 * client hands any link starting with AuthConfig's URL prefix to another activity through an
 * ACTION_VIEW intent, rather than loading it in the WebView.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.jallenex.lrploginauth.model.AuthConfig
import com.jallenex.mobile.uicomponent.CXWebView
import com.jallenex.mobile.uicomponent.CxWebViewActivity

class TransitionWebActivity : CxWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ivClose is nullable, so the close listener is set only when that view exists.
        ivClose?.setOnClickListener { finish() }
    }

    override fun getCXWebClient(): CXWebView.CXWebViewClient {
        return object: CXWebView.CXWebViewClient(cxWebView) {

            /**
             * This and onReceivedSslError only defer to the base client, so those cases behave as
             * in CXWebViewClient.
             */
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // Returning true stops the WebView from loading the URL itself; any URL without
                // the prefix returns false and loads normally.
                if (url.startsWith(AuthConfig.getUrlPrefix())) {
                    startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
                    return true
                }
                return false
            }
        }
    }

}

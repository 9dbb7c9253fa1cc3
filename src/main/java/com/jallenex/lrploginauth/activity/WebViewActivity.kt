/*
 * Shows the login page in a WebView. It builds an AuthorizationHelper from the intent extras and
 * hands the helper, the WebView and this activity to a WebViewLauncher, which loads the page.
 * Results arrive through onAuthorizationResult, which finishes with either RESULT_OK or a cancel.
 */
package com.jallenex.lrploginauth.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.jallenex.lrploginauth.IdRes
import com.jallenex.lrploginauth.LayoutRes
import com.jallenex.lrploginauth.exceptions.TokenExchangeException
import com.jallenex.lrploginauth.utils.AuthResultListener
import com.jallenex.lrploginauth.utils.AuthorizationHelper
import com.jallenex.lrploginauth.view.webview.WebViewLauncher

open class WebViewActivity: AppCompatActivity(),
    AuthResultListener {
    private lateinit var mWebView: WebView

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_auth_webview)
        mWebView = findViewById<WebView>(IdRes.WebView)!!

        val authHelper = AuthorizationHelper()
        authHelper.initialize(
            intent.getStringExtra("EXTRA_METHOD") ?: "",
            intent.getStringExtra("EXTRA_PLATFORM") ?: "",
            intent.getStringExtra("EXTRA_TRACE_ID") ?: "",
            (intent.getSerializableExtra("EXTRA_ADDITIONAL_PARAMETERS") as? HashMap<String, String>) ?: HashMap()
        )

        val mWebViewLauncher = WebViewLauncher()
        mWebViewLauncher.setActivity(this)
        mWebViewLauncher.setWebView(mWebView)
        mWebViewLauncher.setAuthorizationHelper(authHelper)

        val isWebView = mWebViewLauncher.build()
        isWebView.load()
    }

    final override fun onBackPressed() {
        // Back moves within the WebView only while the history index is above 1, for example from
        // index 2 to 1. At index 1 or 0, back closes the activity with the default cancel result.
        if (mWebView.canGoBack() && mWebView.copyBackForwardList().getCurrentIndex() > 1) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }
    final override fun onAuthorizationResult(intent: Intent) {
        // The whole intent, extras included, is flattened to a URI string, so ERR_MLC_SNS_004
        // anywhere in it turns the result into a cancel.
        val string = intent.toUri(0)
        if(string.contains("ERR_MLC_SNS_004")) {
            setResult(RESULT_CANCELED, Intent().putExtra("EXTRA_EXCEPTION", TokenExchangeException()))
        } else {
            setResult(RESULT_OK, intent)
        }
        finish()
    }

}

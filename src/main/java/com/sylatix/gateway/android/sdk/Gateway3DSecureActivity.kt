/*
 * The gateway SDK's 3-D Secure screen: a toolbar and a WebView that shows the issuer's (ACS) page
 * handed over in the intent (EXTRA_HTML). When the page redirects back to the gateway, the ACS
 * result read from the redirect URL (getACSResultFromUri) becomes the activity's result
 * (EXTRA_ACS_RESULT); back cancels with an empty result intent.
 */
package com.sylatix.gateway.android.sdk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

open class Gateway3DSecureActivity : AppCompatActivity() {

    protected var toolbar: Toolbar? = null
    protected var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        toolbar = Toolbar(this).apply {
            title = intent.getStringExtra(EXTRA_TITLE) ?: "3-D Secure"
            setNavigationOnClickListener { onBackPressed() }
        }
        webView = WebView(this).apply { webViewClient = buildWebViewClient(); settings.javaScriptEnabled = true }
        layout.addView(toolbar)
        layout.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(layout)
        setWebViewHtml(intent.getStringExtra(EXTRA_HTML))
    }

    open fun buildWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            webViewUrlChanges(Uri.parse(url))
            return true
        }
    }

    open fun setWebViewHtml(html: String?) {
        webView?.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    /** A redirect to the gateway's result address ends the screen with the ACS result. */
    protected fun webViewUrlChanges(uri: Uri) {
        if (REDIRECT_SCHEME.equals(uri.scheme, true)) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ACS_RESULT, getACSResultFromUri(uri)))
            finish()
        } else {
            webView?.loadUrl(uri.toString())
        }
    }

    open fun getACSResultFromUri(uri: Uri): String = uri.getQueryParameter("acsResult") ?: ""

    /** Back cancels the challenge: a cancelled result, with an empty result intent. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    companion object {
        const val EXTRA_HTML = "com.sylatix.gateway.android.HTML"
        const val EXTRA_TITLE = "com.sylatix.gateway.android.TITLE"
        const val EXTRA_ACS_RESULT = "com.sylatix.gateway.android.ACS_RESULT"
        const val REDIRECT_SCHEME = "gatewaysdk"
    }
}

package com.jallenex.lrploginauth.view.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jallenex.lrploginauth.utils.AuthResultListener
import com.jallenex.lrploginauth.utils.AuthorizationHelper
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationResponse

/**
 * Loads the authorization page in a web view and, when the page redirects to the app's redirect
 * URI, hands the redirect (as the AppAuth response, with the auth state it belongs to) to the
 * activity's AuthResultListener.
 */
class WebViewLauncher {
    private var activity: Activity? = null
    private var webView: WebView? = null
    private var helper: AuthorizationHelper? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setWebView(webView: WebView) {
        this.webView = webView
    }

    fun setAuthorizationHelper(helper: AuthorizationHelper) {
        this.helper = helper
    }

    fun build(): WebViewLauncher = this

    @SuppressLint("SetJavaScriptEnabled")
    fun load() {
        val view = webView ?: return
        val request = helper?.createAuthorizationRequest() ?: return
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, req: WebResourceRequest): Boolean = handle(req.url)

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handle(Uri.parse(url))
        }
        view.loadUrl(request.toUri().toString())
    }

    /** True when the URL is the redirect back to the app, which ends the page. */
    fun handle(uri: Uri): Boolean {
        val helper = helper ?: return false
        val request = helper.createAuthorizationRequest()
        if (!uri.toString().startsWith(request.redirectUri.toString())) {
            return false
        }
        val result = Intent().setData(uri)
        if (uri.getQueryParameter("error") == null && uri.getQueryParameter("code") != null) {
            result.putExtras(AuthorizationResponse.Builder(request).fromUri(uri).build().toIntent())
        }
        result.putExtra("EXTRA_AUTH_STATE", AuthState(helper.getServiceConfiguration()).jsonSerializeString())
        (activity as? AuthResultListener)?.onAuthorizationResult(result)
        return true
    }
}

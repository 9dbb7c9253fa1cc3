package com.jallenex.cxauthsdk.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jallenex.cxauthsdk.auth.AuthRequestBuilder
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationResponse

/**
 * Shows the sign-in page in a web view instead of a custom tab (R.bool.login_by_webView). When the
 * page redirects to the app's redirect URI, the redirect goes back to OpenIdAuthorizationActivity
 * as the AppAuth response, with the auth state it belongs to; back closes it as a cancel.
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView
    private val builder = AuthRequestBuilder(this)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        builder.init(
            intent.getStringExtra("EXTRA_METHOD"),
            intent.getStringExtra("EXTRA_PLATFORM"),
            intent.getStringExtra("EXTRA_TRACE_ID"),
            intent.getSerializableExtra("EXTRA_ADDITIONAL_PARAMETERS") as? HashMap<String, String>
        )
        val request = builder.generateAuthRequest()
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handle(request.url)

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handle(Uri.parse(url))
        }
        setContentView(webView)
        webView.loadUrl(request.toUri().toString())
    }

    /** True when the URL is the redirect back to the app, which ends the page. */
    fun handle(uri: Uri): Boolean {
        val request = builder.generateAuthRequest()
        if (!uri.toString().startsWith(request.redirectUri.toString())) {
            return false
        }
        val result = Intent().setData(uri)
        if (uri.getQueryParameter("error") == null && uri.getQueryParameter("code") != null) {
            result.putExtras(AuthorizationResponse.Builder(request).fromUri(uri).build().toIntent())
        }
        result.putExtra("EXTRA_AUTH_STATE", AuthState(builder.generateServiceConfig()).jsonSerializeString())
        setResult(Activity.RESULT_OK, result)
        finish()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            setResult(Activity.RESULT_CANCELED)
            super.onBackPressed()
        }
    }
}

/*
 * Shows the 3-D Secure challenge page in a WebView and reports how it ended through setResult.
 * Page navigations are intercepted and passed to the inherited webViewUrlChanges, and
 * getACSResultFromUri extracts the ACS result from the URL. Load errors are remembered in
 * httpStatus, so a later back press can report a network or generic failure code. Between onStart
 * and onStop the activity is the shared update3dsInf, through which outside code can replace the
 * HTML or close it with the suspend flag.
 */
package com.sylatix.gateway.android.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.SUSPEND_3DS_CALLBACK
import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.update3dsInf
import com.sylatix.gateway.android.sdk.NorviTixGateway.ORGatewayUpdate3dsInterface
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.sotwtm.util.Log

class NorviTixGateway3DSecureActivity : Gateway3DSecureActivity(), ORGatewayUpdate3dsInterface {
    /**
     * Holds the last WebResourceError code, not an HTTP status. It stays null until an error is
     * reported.
     */
    private var httpStatus: Int? = null
    override fun buildWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            /**
             * Always returns true, so the WebView never loads the URL itself, and every navigation
             * is handled only by webViewUrlChanges.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                webViewUrlChanges(Uri.parse(url))
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                httpStatus = error.errorCode
                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun setWebViewHtml(html: String?) {
        val webView = this.webView

        if (webView == null) {
            Log.e("Cannot find MPGS webview.")
            super.setWebViewHtml(html)
            return
        }

        if (html != null) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        } else {
            // Cancelling with no result Intent leaves data null, so handleNorviTix3DSecureResult
            // returns false and no callback runs.
            Log.e("MPGS load null html. Do nothing.")
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun dismissSuspendCallback() {
        val resultIntent = Intent()
        // The flag makes handleNorviTix3DSecureResult return true before reaching
        // handle3DSecureResult, so neither on3DSecureComplete nor on3DSecureCancel is called.
        resultIntent.putExtra(SUSPEND_3DS_CALLBACK, true)
        this.setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun getACSResultFromUri(uri: Uri): String {

        // The name is matched case-insensitively, so ACSRESULT also matches, and an empty value is
        // returned as an empty string rather than the fallback. Fallback example: ?a=1&b=2 gives
        // {"a":"1","b":"2"}, and each name appears once with its first value.
        val key = uri.queryParameterNames.firstOrNull { it.equals("acsResult", true) }
        // Without an acsResult parameter, all query parameters are returned as a JSON object.
        val src = key?.let { uri.getQueryParameter(it) }
        return src ?: Gson().toJson(
            uri.queryParameterNames
                .mapNotNull { key -> uri.getQueryParameter(key)?.let { key to it } }
                .toMap()
        )
    }

    override fun onBackPressed() {
        // Example: after a host lookup failure, back gives RESULT_CANCELED with errorCode
        // NetworkError.id, and handle3DSecureResult then calls on3DSecureCancel and ignores the
        // extra. With no recorded error, the inherited back behaviour runs.
        when (httpStatus) {
            // ERROR_HOST_LOOKUP
            WebViewClient.ERROR_HOST_LOOKUP, WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_TIMEOUT -> {
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "errorCode",
                    NorviTixErrorCode.NetworkError.id
                )
                this.setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
            WebViewClient.ERROR_UNKNOWN -> {
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "errorCode",
                    NorviTixErrorCode.Failed.id
                )
                this.setResult(Activity.RESULT_CANCELED, resultIntent)
                finish()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val color = ContextCompat.getColor(this, com.norvitix.sdk.android.R.color.bgy)
        toolbar?.setTitleTextColor(color)
        // BlendModeColorFilter needs API 29, so older versions use the deprecated PorterDuff
        // overload for the same SRC_IN tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            toolbar?.navigationIcon?.colorFilter =
                android.graphics.BlendModeColorFilter(
                    color, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            toolbar?.navigationIcon?.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The activity is registered only while started, so pushes through update3dsInf reach a
        // visible activity. onStop clears it, so callers see null once the activity is hidden.
        update3dsInf = this
    }

    override fun onStop() {
        super.onStop()
        update3dsInf = null
    }
}

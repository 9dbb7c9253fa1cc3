/*
 * Tracks the load state of a WebView shown in a bottom sheet and exposes it as LiveData for the
 * UI. The WebViewClient callbacks write a status code into webStatus: loading when a page starts,
 * failure on a main-frame error, and success when a page finishes while still loading. showWebView
 * follows webStatus, and webChromeClient forwards load progress into webProgress.
 */
package com.jallenex.mobile.uicomponent.cxBottomSheet

import android.app.Application
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import localization.LocalizedStrings

class CxBottomSheetViewModel(application: Application) : AndroidViewModel(application) {

    var showWebView = MediatorLiveData<Boolean>()
    var webStatus = MutableLiveData<Int>()
    var webProgress = MutableLiveData<Int>()

    var webErrorMsg = MutableLiveData<String>(LocalizedStrings.getString("lrp.compoment.bottomSheet.errorMessage"))

    var webRefreshMsg = MutableLiveData<String>(LocalizedStrings.getString("lrp.compoment.bottomSheet.tapToRefresh"))

    companion object {
        // Codes written to webStatus. Only FAIL and SUCCESS change showWebView.
        const val STATUS_LOADING = 1
        const val STATUS_FAIL = 2
        const val STATUS_SUCCESS = 3
    }

    init {
        // LOADING matches no branch, so showWebView keeps its last value during a reload. It stays
        // unset until the first fail or success.
        showWebView.addSource(webStatus) {
            when (it) {
                STATUS_FAIL -> showWebView.value = false
                STATUS_SUCCESS -> showWebView.value = true
            }
        }
    }

    val webViewClient = object : WebViewClient() {
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame != false) webStatus.value = STATUS_FAIL
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Only a load still marked loading becomes success. For start, then error, then
            // finish, the status ends at FAIL. If webStatus was never set, it stays null.
            webStatus.value?.let { status ->
                if (status == STATUS_LOADING) {
                    webStatus.value = STATUS_SUCCESS
                }
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            webStatus.value = STATUS_FAIL
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            if (request?.isForMainFrame != false) webStatus.value = STATUS_FAIL
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            webStatus.value = STATUS_LOADING
        }

        // This older overload takes an error code and URL and marks failure the same way as the
        // request-based one.
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            webStatus.value = STATUS_FAIL
        }

        // Keeps navigation inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true after loading the URL here tells the WebView the navigation is
            // handled. A null URL falls back to the default behaviour.
            return if (null != url) {
                view?.loadUrl(url)
                true
            } else {
                super.shouldOverrideUrlLoading(view, url as String?)
            }
        }
    }

    val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // newProgress runs from 0 to 100. WebView calls this on the UI thread, so setting
            // value directly is allowed.
            webProgress.value = newProgress
        }
    }

}

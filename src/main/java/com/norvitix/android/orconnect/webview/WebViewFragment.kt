/*
 * The web page of WebViewActivity: a WebView (id webview) that loads the "url" argument through
 * NorviTixWebViewClient, with the SDK's cookies when the EXTRA_INSERT_OR_COOKIES argument is set,
 * and reports to the activity's WebViewViewModel whether it can go back or forward. Back goes back
 * in the page history first.
 */
package com.norvitix.android.orconnect.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.sdk.android.R

class WebViewFragment : Fragment() {

    private var viewModel: WebViewViewModel? = null
    private var webView: WebView? = null

    fun setViewModel(model: WebViewViewModel) {
        viewModel = model
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val insertCookies = arguments?.getBoolean(WebViewActivity.EXTRA_INSERT_OR_COOKIES, false) ?: false
        val clientId = AuthStore.getSavedOAuthClientUserID(context) ?: ""
        return WebView(context).apply {
            id = R.id.webview
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : NorviTixWebViewClient(context, clientId, insertCookies) {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    updateNavigation(view)
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    updateNavigation(view)
                }
            }
            webView = this
            arguments?.getString("url")?.let { url ->
                if (insertCookies) NorviTixWebViewClient.setORCookies(url, context, clientId)
                loadUrl(url, NorviTixWebViewClient.getORHeader(url))
            }
        }
    }

    private fun updateNavigation(view: WebView) {
        viewModel?.canBack?.value = view.canGoBack()
        viewModel?.canForward?.value = view.canGoForward()
    }

    /** Goes back in the page history; false when there is no page to go back to. */
    fun onBackPressed(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}

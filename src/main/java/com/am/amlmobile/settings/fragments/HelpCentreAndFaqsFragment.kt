package com.am.amlmobile.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.UrlBuilder
import com.am.amlmobile.preferences.AppPreferences

/** The help centre and its FAQs: the help centre's page of the member's language, in the app. */
class HelpCentreAndFaqsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        val language = AppPreferences.getCurrentLanguage(requireContext()).code
        webView.loadUrl(UrlBuilder.getHelpCentreUrl(language))
        return webView
    }
}

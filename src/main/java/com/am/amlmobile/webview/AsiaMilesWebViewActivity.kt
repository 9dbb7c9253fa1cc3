/*
 * Hosts a web page in the shared web view activity, wired to a view model for Asia Miles sessions.
 * Before the base onCreate runs, cookies and their domain from the intent extras replace whatever
 * the view model held; then dependencies are injected, the lifecycle observer is registered, any
 * warning is shown and the extras go to the view model. SSO loading asks the view model for a URL
 * and loads it, or shows its error. Both web clients refresh the title through the view model, and
 * cookies are cleared again on destroy.
 */
package com.am.amlmobile.webview

import module.ActivityModule
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.AmlActivityObserver
import com.am.amlmobile.extension.setUpWindow
import com.jallenex.mobile.uicomponent.CXWebView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.google.android.material.snackbar.Snackbar
import component.AppComponent
import java.net.URL

class AsiaMilesWebViewActivity : CxWebViewActivity() {

    /**
     * Set by inject(this) in onCreate; it must come before addObserver, or reading it throws.
     */
    lateinit var amlActivityObserver: AmlActivityObserver

    /**
     * Built on first use, which is initCookies inside onCreate.
     */
    private val viewModel by lazy { AsiaMilesWebViewModel(application) }

    companion object {
        const val BUNDLE_KEY_COOKIES: String = "BUNDLE_KEY_COOKIES"
        const val BUNDLE_KEY_COOKIES_DOMAIN: String = "BUNDLE_KEY_COOKIES_DOMAIN"
        const val BUNDLE_KEY_WARNING: String = "BUNDLE_KEY_WARNING"

        const val EXTERNAL_BROWSER_URL_1: String = "https://app.adjust.com"
        const val EXTERNAL_BROWSER_URL_2: String = "https://hotels.tlnk.io"
        const val QUERY_STRING_EXTERNAL_BROWSER: String = "isamexternal=1"
    }

    /**
     * Looked up from the application on every access, not cached.
     */
    private val appComponent: AppComponent
        get() = AMLApplication.getInstance().getAppComponent()

    /**
     * Shows the warning passed in the intent extras as an error snackbar.
     */
    private fun showWarning() {
        val warning: String? = intent.extras?.getString(BUNDLE_KEY_WARNING)
        // A missing or empty warning shows nothing.
        if (warning != null && warning.isNotEmpty()) {
            val snackbar = CxLrpSnackbar.make(window.decorView.rootView, warning, Snackbar.LENGTH_LONG)
            snackbar.setPromptThemBackground(StatusMessageType.ERROR)
            snackbar.show()
        }
    }

    private fun initCookies() {
        val rawCookies: String? = intent.extras?.getString(BUNDLE_KEY_COOKIES)
        var domain: String? = intent.extras?.getString(BUNDLE_KEY_COOKIES_DOMAIN)
        if (domain == null) {
            domain = ".asiamiles.com"
            try {
                domain = URL(url).host
            } catch (e: Exception) {
            }
        }
        // Clearing first drops cookies left from an earlier session before the new ones are set.
        viewModel.clearCookies()
        viewModel.setCookies(domain, rawCookies)
    }

    override fun executeSSOCall() {
        // With no URL there is no SSO call and no placeholder change.
        url?.let {
            // The callback may run more than once, e.g. once while loading and again with data or
            // an error.
            viewModel.fetchSsoUrl(it) { ssoLoadingState ->
                if (ssoLoadingState.isLoading()) {
                    cxWebView?.showLoadingPlaceholder()
                } else {
                    cxWebView?.hideLoadingPlaceholder()
                }
                // Data and error are checked separately, so either one can act on the same state.
                ssoLoadingState.data()?.let { ssoUrl ->
                    cxWebView?.setUrl(cxWebViewClient, ssoUrl)
                }
                ssoLoadingState.error()?.let {
                    val snackbar =
                        CxLrpSnackbar.make(window.decorView.rootView, it.message(), Snackbar.LENGTH_LONG)
                    snackbar.setPromptThemBackground(StatusMessageType.ERROR)
                    snackbar.show()
                }
            }
        }
    }

    override fun finish() {
        // Every exit reports RESULT_OK, the same as onBackPressed.
        setResult(RESULT_OK)
        super.finish()
    }

    override fun getCXWebChromeClient(): CXWebView.CXWebChromeClient {
        return object : CXWebView.CXWebChromeClient(cxWebView) {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                viewModel.updateTitle(
                    tvTitle,
                    view?.url,
                    webTitle,
                    title,
                )
            }
        }
    }

    override fun getCXWebClient(): CXWebView.CXWebViewClient {
        return object : CXWebView.CXWebViewClient(cxWebView) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.updateTitle(
                    tvTitle,
                    url,
                    webTitle,
                    view?.title,
                )
            }

            /**
             * Returns true when either handler claims the link. When the view model returns true,
             * the super method is never called.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The view model gets the first chance to handle the link
                return (
                    viewModel.handleUrlLoading(
                        context = view?.context,
                        uri = request?.url,
                    )
                    ) || super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and uses only the intent and the lazy view model.
        initCookies()
        super.onCreate(savedInstanceState)
        appComponent
            .activityComponent(ActivityModule(this))
            .inject(this)
        // Relies on the injection just above having set amlActivityObserver.
        lifecycle.addObserver(amlActivityObserver)
        showWarning()
        viewModel.initWithExtras(intent.extras)
        window.setUpWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cookies set in initCookies do not outlive the activity.
        viewModel.clearCookies()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}

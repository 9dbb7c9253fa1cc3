package com.am.amlmobile.webview

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import com.am.amlmobile.api.BaseApiService
import com.am.amlmobile.mlc2.LoginManager
import com.jallenex.cxauthsdk.api.callback.SingleSignOnCallback
import com.jallenex.cxauthsdk.handler.AuthHandler
import com.jallenex.mobile.uicomponent.CustomTextView

/**
 * The state behind the member's web page: the cookies the caller hands over, the SSO link of the
 * page (fresh tokens first, then the sign-on service), the page title, and the links that must
 * leave the app.
 */
class AsiaMilesWebViewModel(application: Application) : AndroidViewModel(application) {

    /** A step of fetching the SSO link: loading, the link, or the error. */
    class SsoLoadingState private constructor(
        private val loading: Boolean,
        private val ssoUrl: String?,
        private val failure: SsoError?
    ) {
        fun isLoading(): Boolean = loading
        fun data(): String? = ssoUrl
        fun error(): SsoError? = failure

        companion object {
            fun loading() = SsoLoadingState(true, null, null)
            fun success(url: String) = SsoLoadingState(false, url, null)
            fun failure(message: String) = SsoLoadingState(false, null, SsoError(message))
        }
    }

    class SsoError(private val text: String) {
        fun message(): String = text
    }

    private val loginManager = LoginManager(application)
    private var extras: Bundle? = null

    fun initWithExtras(extras: Bundle?) {
        this.extras = extras
    }

    /** Drops every web cookie, so none outlives the page. */
    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /** Sets the caller's cookies ("a=1; b=2") on the domain. */
    fun setCookies(domain: String?, rawCookies: String?) {
        if (domain.isNullOrEmpty() || rawCookies.isNullOrEmpty()) return
        val manager = CookieManager.getInstance()
        rawCookies.split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            manager.setCookie(domain, it)
        }
        manager.flush()
    }

    /**
     * The page's link signed in for the member: loading is reported first, then the link or the
     * error (no network, session ended, or the service's message).
     */
    fun fetchSsoUrl(url: String, callback: (SsoLoadingState) -> Unit) {
        callback(SsoLoadingState.loading())
        loginManager.refreshTokensIfNeeded(object : LoginManager.RefreshTokensCallback {
            override fun onRefreshSuccess() {
                val context = getApplication<Application>()
                AuthHandler.singleSignOn(object : SingleSignOnCallback {
                    override fun onSingleSignOnFail(ex: Exception) {
                        callback(SsoLoadingState.failure(ex.message ?: ex.toString()))
                    }

                    override fun onSingleSignOnSuccess(ssoUrl: String) {
                        callback(SsoLoadingState.success(ssoUrl))
                    }
                }, context, url, "YOUR_SSO_CLIENT_ID", BaseApiService.generateCorrelationId(context))
            }

            override fun onError(error: LoginManager.RefreshTokensError, exception: Exception?) {
                callback(SsoLoadingState.failure(error.message))
            }
        }, true, null)
    }

    /** The title bar shows the caller's title, else the page's own, else its address. */
    fun updateTitle(tvTitle: CustomTextView?, url: String?, webTitle: String, pageTitle: String?) {
        val title = when {
            webTitle.isNotEmpty() -> webTitle
            !pageTitle.isNullOrEmpty() -> pageTitle
            else -> url ?: ""
        }
        tvTitle?.text = title
    }

    /**
     * Links that must open outside the app (app-install and hotel tracking links, or any link
     * marked with isamexternal=1) go to the browser; true when the link was handled so.
     */
    fun handleUrlLoading(context: Context?, uri: Uri?): Boolean {
        if (context == null || uri == null) return false
        val link = uri.toString()
        val external = link.startsWith(AsiaMilesWebViewActivity.EXTERNAL_BROWSER_URL_1) ||
                link.startsWith(AsiaMilesWebViewActivity.EXTERNAL_BROWSER_URL_2) ||
                (uri.query ?: "").contains(AsiaMilesWebViewActivity.QUERY_STRING_EXTERNAL_BROWSER)
        if (!external) return false
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Back on the page: cookies set meanwhile are written out. */
    fun onResume() {
        CookieManager.getInstance().flush()
    }
}

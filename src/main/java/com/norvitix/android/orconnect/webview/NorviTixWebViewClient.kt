/*
 * Decides how link navigations in a WebView are handled. A tel: link opens the dialer when
 * telephony is available, and a mailto: link opens a mail app. Any other URL is reloaded by the
 * client itself with an Accept-Language header and, when insertORCookies is set, with session
 * cookies for matching hosts. A URL ending in "#webview" permanently switches this client to
 * letting the WebView load later ordinary links on its own. The companion helpers take no instance
 * state, and getORHeader is @JvmStatic so Java code can call it directly.
 */
package com.norvitix.android.orconnect.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.android.orconnect.utils.DeviceUtil

import java.util.Locale

open class NorviTixWebViewClient(context: Context, private val clientId: String, private val insertORCookies: Boolean) : WebViewClient() {
    /**
     * Only the application context is kept, so the client does not hold a reference to the hosting
     * activity.
     */
    private val context: Context = context.applicationContext
    /**
     * Once set to true it is never reset, so it covers every later link handled by this client.
     */
    private var isWebViewExisted: Boolean = false

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when {
            url.startsWith("tel:") -> {
                // The tel: link is consumed even when the device cannot dial; in that case nothing
                // happens and the WebView does not try to load it.
                if (DeviceUtil.isTelephonyEnabled(context)) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                return true
            }
            url.lowercase(Locale.ENGLISH).startsWith("mailto:") -> {
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    context.startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    // No app can handle the mailto: link; it is consumed without further action.
                }
                return true
            }
            else -> {
                if (url.endsWith(suffix = "#webview") || isWebViewExisted) {
                    isWebViewExisted = true
                    return false
                }
                // The client loads the URL itself and returns true, so this page load carries the
                // language header and any cookies set just before it.
                val header = getORHeader(url)
                if (insertORCookies) setORCookies(url, context, clientId)
                view.loadUrl(url, header)
                return true
            }
        }
    }

    companion object {
        @JvmStatic
        fun getORHeader(url: String?): Map<String, String> {
            return HashMap<String, String>().apply {
                try {
                    // Any failure here is swallowed and yields an empty map. This covers an error
                    // from getInstance, a failed cast to ORConnectImpl, or a failed language
                    // lookup.
                    val locale = (ORConnect.getInstance() as ORConnectImpl).languageNonNull.acceptLangCode
                    put("Accept-Language", locale)
                } catch (e: Exception) {
                    // No language available: send the request without the header.
                }
            }
        }

        fun setORCookies(url: String?, context: Context, clientId: String) {
            var uri: Uri? = null
            try {
                uri = Uri.parse(url)
            } catch (e: Exception) {
                return
            }
            // Only hosts containing one of these three fragments get cookies; for any other host
            // this method does nothing.
            if (uri?.host?.contains(".foodportal") == true ||
                uri?.host?.contains(".photoboard") == true ||
                uri?.host?.contains(".bookingsite") == true
            ) {

                val cookieManager = CookieManager.getInstance()
                // The order of the checks matters: a host containing ".foodportal-cn" also
                // contains ".foodportal", so the -cn branch must be tested first to be chosen.
                val domain: String =
                if (uri?.host?.contains(".foodportal-cn") == true) {
                    ".foodportal-cn.example" }
                else if (uri?.host?.contains(".foodportal") == true) {
                    ".foodportal.example"
                } else if (uri?.host?.contains(".bookingsite") == true) {
                    ".bookingsite.example"
                } else if (uri?.host?.contains(".photoboard") == true) {
                    ".photoboard.example"
                } else {""}

                val oAuth = AuthStore.oauth

                val cookieList = arrayOf(
                    "or_app_webview=1; domain=$domain; path=/",
                    "or_app_deviceid=${DeviceUtil.getDeviceUUID(context)}; domain=$domain; path=/",
                    "or_app_client_userid=$clientId; domain=$domain; path=/",
                    "or_app_accesstoken=${oAuth?.access_token}; domain=$domain; path=/",
                    "or_app_refreshtoken=${oAuth?.refresh_token}; domain=$domain; path=/",
                    "or_app_ssouserid=${oAuth?.ssouserid}; domain=$domain; path=/",
                    "or_app_clientid=aml; domain=$domain; path=/"
                )

                // The range 0..6 covers all seven entries in cookieList. The chosen domain is
                // passed as the URL argument for each setCookie call.
                for (i in 0..6) {
                    cookieManager.setCookie(domain, cookieList[i])
                }
            }
        }
    }
}

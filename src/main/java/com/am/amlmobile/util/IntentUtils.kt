/*
 * Opens what the older screens link to: a web page in the app's web view (signed in by SSO when
 * the member is signed in), the dialler, a mail app, or a page outside the app.
 */
package com.am.amlmobile.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.model.CXWebViewNormalBean
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType

object IntentUtils {

    /** The page in the app's web view, signed in by SSO for a signed-in member. */
    @JvmStatic
    fun openUrlWithSso(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        openWebView(context, url, null, null, null, null, true)
    }

    @JvmStatic
    fun openWebView(context: Context?, url: String?, title: String?, warning: String?, cookies: String?,
                    cookiesDomain: String?, isSSO: Boolean) {
        if (context == null || url.isNullOrEmpty()) return
        AppRouter().navigate(
            LSRouterType.CX_WEBVIEW_PAGE, context,
            RoutingDependenciesBean(
                cxWebViewNormalBean = CXWebViewNormalBean(title, url, isSSO, warning, cookies, cookiesDomain)
            )
        )
    }

    /** The page in the app's web view, or outside the app when external. */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context?, url: String?, external: Boolean = false) {
        if (context == null || url.isNullOrEmpty()) return
        if (external) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            openWebView(context, url, null, null, null, null, false)
        }
    }

    @JvmStatic
    fun dialPhone(context: Context?, phone: String?) {
        if (context == null || phone.isNullOrEmpty()) return
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())))
    }

    /** The dialler with the number filled in; the member places the call. */
    @JvmStatic
    fun makePhoneCall(activity: Activity?, phone: String?) = dialPhone(activity, phone)

    @JvmStatic
    fun sendEmail(context: Context?, email: String?) {
        if (context == null || email.isNullOrEmpty()) return
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.trim())))
    }

    /** True when the app with that package is installed and enabled. */
    @JvmStatic
    fun isPackageEnabled(packageName: String, packageManager: PackageManager?): Boolean {
        if (packageManager == null) return false
        return try {
            packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.log(this, "nothing handles ${intent.data}")
        }
    }
}

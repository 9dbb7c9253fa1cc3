package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import android.content.Intent
import com.jallenex.centricloginauth.handler.SsoLoginHandler
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.mobile.core.navigation.UrlHandler
import com.jallenex.mobile.core.navigation.annotation.HandleUrl
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.orhanobut.logger.Logger
import java.net.URI
import java.util.Locale

@HandleUrl(order = 300)
class LrpUrlHandler : UrlHandler {
    companion object {
        const val TAG = "LrpUrlHandler"
        const val FRM_PREFIX = "frm://"
        const val ACTION_PREFIX = "action://"
        const val DATA_MOBILE_USE = "dataMobileUse"
        const val HIGHLIGHT_TEXT = "highlightText"

        // Page ids whose activity name does not follow the "<pageId>Activity" convention
        val activityMap: Map<String, String> = mapOf(
            "forgotPasswordEnter" to "CCSIResetPasswordActivity"
        )

        @JvmStatic
        fun navigateLrp(context: Context, dataMobileUse: String?, url: String?): Boolean {
            // A null or empty dataMobileUse falls back to url, and a null target returns false.
            val targetUrl = if (dataMobileUse.isNullOrEmpty()) url else dataMobileUse
            return targetUrl?.let {
                if (it.startsWith(ACTION_PREFIX, ignoreCase = true)) {
                    navigateActionMethod(context, it.substring(9))
                } else if (it.startsWith(FRM_PREFIX, ignoreCase = true)) {
                    navigateActivityMethod(context, it.substring(6))
                } else {
                    false
                }
            } ?: false
        }

        // "action://<name>" invokes the no-argument method <name> on the context
        private fun navigateActionMethod(context: Context, methodName: String): Boolean {
            return try {
                // The getMethod call finds only public methods that take no parameters. A missing
                // method, or any exception thrown by the method itself, returns false.
                val method = context.javaClass.getMethod(methodName)
                method.invoke(context)
                true
            } catch (e: Exception) {
                false
            }
        }

        // "frm://<pageId>" starts the matching activity in the lrp activity package
        private fun navigateActivityMethod(context: Context, pageId: String): Boolean {
            // Map entries win over the naming rule. Otherwise a leading "frm", matched
            // case-sensitively, is stripped, so "frmSignIn" becomes "SignInActivity".
            val activityName = activityMap[pageId] ?: (pageId.substring(
                if (pageId.startsWith("frm")) 3 else 0
            ) + "Activity")
            return try {
                val activityClass =
                    Class.forName("com.jallenex.cxmobile.lrp.activity.$activityName")
                val intent = Intent(context, activityClass)
                // Starting an activity from a context that is not an Activity requires NEW_TASK.
                // An unknown class or an unstartable activity ends in the catch and returns false.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun openInAppBrowser(
            context: Context, sso: Boolean?, url: String?, highlightText: String?
        ) {
            // A null url or highlight text becomes an empty string. An explicit sso value wins;
            // otherwise sso is true only for jallenex.com hosts.
            CxWebViewActivity.newIntent(
                context,
                highlightText ?: "",
                false,
                false,
                false,
                url ?: "",
                "",
                sso ?: url?.let { isJalleNexHost(it) } ?: false,
                SSOInAppWebViewActivity::class.java,
                null,
                null,
                null,
                null,
                SsoLoginHandler::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(this)
            }
        }

        private fun isJalleNexHost(url: String): Boolean {
            val host = runCatching { URI(url).host }.getOrNull()
                ?.lowercase(Locale.ROOT) ?: return false
            return host == "jallenex.com" || host.endsWith(".jallenex.com")
        }
    }

    override fun canHandleUrl(url: String, additionalAttribute: Map<String, Any>): Boolean {
        return true
    }

    override fun navigate(
        context: Context, url: String, additionalAttribute: Map<String, Any>
    ) {
        // An attribute of a type other than String reads as null.
        val dataMobileUse = additionalAttribute[DATA_MOBILE_USE] as? String
        val highlightText = additionalAttribute[HIGHLIGHT_TEXT] as? String
        Logger.t(TAG).d("context:$context\n url: $url\n dataMobileUse: $dataMobileUse")
        if (navigateLrp(context, dataMobileUse, url)) {
            return
        }
        openInAppBrowser(context, null, url, highlightText)
    }
}

package com.am.amlmobile.util

import android.app.Activity
import android.content.Context
import com.am.amlmobile.compose.settingsV2.dining.NorviTixViewModel

/**
 * Opens a link from the app's content: in the app's web view (signed in by SSO where the link asks
 * for the member), or outside the app.
 */
object UrlLauncher {

    /** The link in the app's web view, or outside the app when external. */
    @JvmStatic
    fun open(context: Context?, url: String?, external: Boolean) {
        IntentUtils.openUrl(context, url, external)
    }

    /** The link outside the app when isExternal, else in the app's web view, with SSO when isSso. */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context?, url: String?, isSso: Boolean, isExternal: Boolean = false) {
        when {
            isExternal -> IntentUtils.openUrl(context, url, true)
            isSso -> IntentUtils.openUrlWithSso(context, url)
            else -> IntentUtils.openUrl(context, url, false)
        }
    }

    /**
     * A quick link: outside the app unless inApp; in the app with SSO when the page needs the
     * member signed in. The dining view model of the calling page goes with the call for links
     * that the dining pages handle themselves; web links don't use it.
     */
    @JvmStatic
    @JvmOverloads
    fun launchUrl(
        activity: Activity?,
        url: String?,
        inApp: Boolean = true,
        isLoginRequired: Boolean = false,
        norviTixViewModel: NorviTixViewModel? = null
    ) {
        openUrl(activity, url, isSso = isLoginRequired, isExternal = !inApp)
    }
}

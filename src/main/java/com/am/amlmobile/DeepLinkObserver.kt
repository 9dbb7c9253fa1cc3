/*
 * Opens the screen that a deep link (the app's own scheme, LSDeepLinkType) or an app link
 * (http/https, LSAMAppLinkType, matched on the link's path) in the landing screen's intent names: the
 * link that starts the screen once the observer is added in its onCreate, and a new intent's when the
 * landing screen asks after storing it. A link is consumed (the intent's data cleared) before it is routed,
 * so a recreation or a later ask doesn't open its screen again; a link naming no screen is left.
 */
package com.am.amlmobile

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSAMAppLinkType
import com.am.amlmobile.router.type.LSDeepLinkType

class DeepLinkObserver(private var activity: Activity?) : DefaultLifecycleObserver {

    fun handleNewIntent() {
        val activity = activity ?: return
        val data = activity.intent?.data ?: return
        val isAppLink = data.scheme.equals("http", true) || data.scheme.equals("https", true)
        val type = (if (isAppLink) LSAMAppLinkType.matchType(Uri.parse("${data.scheme}://${data.encodedPath}"))
            else LSDeepLinkType.matchType(data)) ?: return
        activity.intent.data = null
        AppRouter().navigate(type, activity)
    }

    override fun onCreate(owner: LifecycleOwner) {
        handleNewIntent()
    }

    /** The activity is let go when it is destroyed. */
    override fun onDestroy(owner: LifecycleOwner) {
        activity = null
    }
}

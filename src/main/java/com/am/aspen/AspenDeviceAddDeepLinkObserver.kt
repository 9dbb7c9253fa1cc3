/*
 * Watches the wellness screen for the link that a device vendor's page opens when a device has been
 * added (host "deviceAdd" or path "/deviceAdd"): the screen then closes, so the member is back where the
 * connection started. It checks when the screen resumes, and when asked after a new intent.
 */
package com.am.aspen

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AspenDeviceAddDeepLinkObserver(private val activity: Activity) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        onCheckDeepLink()
    }

    fun onCheckDeepLink() {
        val data = activity.intent?.data ?: return
        if (data.host.equals("deviceAdd", true) || data.path.equals("/deviceAdd", true)) {
            activity.intent.data = null
            AppContainer.getInstance().deviceConnectedEvent().accept(Unit)
            activity.finish()
        }
    }
}

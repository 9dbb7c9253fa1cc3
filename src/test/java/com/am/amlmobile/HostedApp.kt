/*
 * The app's Application as a phone hosts it: the manifest's content providers (the Facebook SDK's initializer) are
 * installed before Application.onCreate, which Robolectric leaves out; and, as each test stands for a new process, the
 * push manager's process-wide instance starts empty and ButterKnife's click gate open (its re-opening, posted to
 * the main looper, is dropped with the previous test's looper).
 */
package com.am.amlmobile

import android.content.ContentProvider
import android.content.pm.PackageManager
import butterknife.internal.DebouncingOnClickListener
import com.am.amlmobile.pushnotification.PushNotificationManager

class HostedApp : AMLApplication() {
    override fun onCreate() {
        PushNotificationManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
        super.onCreate()
    }
}

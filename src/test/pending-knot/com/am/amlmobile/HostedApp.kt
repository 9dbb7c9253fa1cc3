/*
 * The app's Application as a phone hosts it: the manifest's content providers (the Facebook SDK's initializer) are
 * installed before Application.onCreate, which Robolectric leaves out.
 */
package com.am.amlmobile

import android.content.ContentProvider
import android.content.pm.PackageManager

class HostedApp : AMLApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
        super.onCreate()
    }
}

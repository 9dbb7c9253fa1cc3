/*
 * The app's Application as a phone hosts it: the manifest's content providers (the Facebook SDK's initializer) are
 * installed before Application.onCreate, which Robolectric leaves out; and, as each test stands for a new process, the
 * push manager's and the view-model factory's process-wide instances start empty, RxJava's scheduler hooks unset
 * (RxAndroid's main-thread scheduler, which it makes once through the init hook that a test may set, is made here
 * first, on the main looper), the app's preference store (SharedPrefsHelper) opened from this application, not an
 * earlier test's, and ButterKnife's click gate open (its re-opening, posted to the main looper, is dropped with the
 * previous test's looper); the device's keystore (DeviceKeyStore) and the crash handler are installed as the platform
 * installs them; and the settings point at the server replacement first (host.Start.serve), as the host sets them before the app.
 */
package com.am.amlmobile

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModelProvider
import butterknife.internal.DebouncingOnClickListener
import com.am.amlmobile.core.util.SharedPrefsHelper
import com.am.amlmobile.pushnotification.PushNotificationManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins

class HostedApp : AMLApplication() {
    override fun onCreate() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        AndroidSchedulers.mainThread()
        PushNotificationManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        SharedPrefsHelper::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
        DeviceKeyStore.install()
        // The platform's crash handler, which the app's crash logger passes each crash on to: here it prints the crash,
        // as the JVM does with none (the loggers of earlier tests chained up to none threw from Compose's main
        // dispatcher, which then ran no later test's recomposition).
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
        // This host has no Google Play services: their advertising-id service can't be bound (the Facebook SDK, which
        // AMLApplication starts, would otherwise wait for it on a pool thread for good, one per test, until none is left).
        org.robolectric.Shadows.shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        // The host points the app's settings at the server replacement before the app starts: onCreate builds the
        // push manager's campaign client, which reads them then (else it kept the code's own host for the process).
        host.Start.serve()
        super.onCreate()
    }
}

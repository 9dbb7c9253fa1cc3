/*
 * Wraps device lookups for the Android ID, package presence and SIM readiness, each returning a
 * fallback instead of throwing.
 */
package com.norvitix.android.orconnect.utils

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import com.sotwtm.util.Log

object DeviceUtil {

    fun getDeviceUUID(context: Context): String {
        return try {
            // Returns "" if reading the secure setting throws, and the error is logged.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (ex: Exception) {
            Log.e("Error on get Android ID", ex)
            ""
        }
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Presence is detected only through NameNotFoundException, so any other exception
            // still propagates.
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isTelephonyEnabled(context: Context): Boolean {
        // The safe cast yields null when the telephony service is unavailable, and the comparison
        // then returns false. Only SIM_STATE_READY counts as enabled.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephonyManager?.simState == TelephonyManager.SIM_STATE_READY
    }
}

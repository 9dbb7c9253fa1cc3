/*
 * Answers yes-or-no questions about device state through platform services: whether a runtime
 * permission is granted, whether the GPS provider is on and whether Wi-Fi is on. It also formats a
 * timestamp. Each call is a stateless one-off query, and a system service that cannot be had
 * counts as off instead of throwing.
 */
package com.belnevio

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Device state the SDK's policies look at. */
object MMEUtilities {

    /**
     * True only when ContextCompat reports PERMISSION_GRANTED; every other answer gives false.
     */
    fun isPermissionEnabled(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isGPSEnabled(context: Context): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
            ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    /**
     * The Wi-Fi service is taken from the application context, not from the context passed in.
     */
    @Suppress("DEPRECATION")
    fun isWifiEnabled(context: Context): Boolean =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true

    /** ISO 8601 local time with milliseconds and zone offset. */
    fun getFormattedDateTime(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date(timeMillis))
}

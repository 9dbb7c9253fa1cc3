/*
 * Extension functions on Context that report device state: whether app installs from outside a
 * store are allowed, whether any enabled provider's last known location is flagged as mock, and
 * the Wi-Fi DHCP address as an InetAddress. Each check is gated by a permission test on this app's
 * own package. The permission helpers and the install check get a PackageManager through a
 * reflective call whose class and method names come from StringDecoder, then check permissions
 * with PackageManager.permissionGranted. Exceptions thrown inside a reflective call are rethrown
 * as their original cause.
 */
package com.belnevio.sse.ext

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import hmidchhfbrichxm.StringDecoder
import hmidchhfbrichxm.NumericConstantsA
import hmidchhfbrichxm.NumericConstantsC
import hmidchhfbrichxm.NumericConstantsB
import hmidchhfbrichxm.NumericConstantsD

import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.net.InetAddress

@SuppressLint("NewApi")
fun Context.canInstallNonMarketApps(): Boolean {
    // When REQUEST_INSTALL_PACKAGES is granted, the answer comes from canRequestPackageInstalls;
    // otherwise the global setting is read, where 1 means allowed.
    return if (permissionGranted(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
        // the package manager is obtained through a reflective call on this context
        val packageManagerGetter = Class.forName(
            StringDecoder.decodeWithTwoKeys(
                "",
                (NumericConstantsC.key() xor 0x63e398e7).toChar(),
                (NumericConstantsB.key() xor 0xf885e5ae.toInt()).toChar()
            )
        ).getMethod(
            StringDecoder.decodeWithTwoKeys(
                "",
                (NumericConstantsD.key() xor 0x13775221).toChar(),
                (NumericConstantsD.key() xor 0x13775243).toChar()
            )
        )
        val manager = try {
            packageManagerGetter.invoke(this)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause lets callers see the real exception rather than the reflection
            // wrapper; a missing cause ends in a NullPointerException instead.
            throw e.cause!!
        }
        (manager as PackageManager).canRequestPackageInstalls()
    } else {
        // A missing setting falls back to 0, so the result is false.
        @Suppress("DEPRECATION")
        Settings.Global.getInt(contentResolver, Settings.Global.INSTALL_NON_MARKET_APPS, 0) == 1
    }
}

@SuppressLint("MissingPermission")
fun Context.detectMockLocation(): Boolean {
    // locations are only read when a location permission is granted
    if (permissionGrantedAnyOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    ) {
        val locationManager =
            ContextCompat.getSystemService(this, LocationManager::class.java)
        // A null LocationManager leaves mockLocation null, so the function returns false.
        val mockLocation = locationManager?.let { service ->
            val providers = service.allProviders
            providers.asSequence()
                .filter { runCatching { service.isProviderEnabled(it) }.getOrDefault(false) }
                .mapNotNull {
                    // Providers with no cached fix are dropped; the sequence is lazy, so lookups
                    // stop at the first mock location.
                    service.getLastKnownLocation(it)
                }
                .firstOrNull {
                    // isMock exists from API 31; older releases use the deprecated
                    // isFromMockProvider.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        it.isMock
                    } else {
                        @Suppress("DEPRECATION")
                        it.isFromMockProvider
                    }
                }
        }
        if (mockLocation != null) return true
    }
    return false
}

/**
 * @return the address built from the Wi-Fi DHCP info, or null if it cannot be obtained
 */
fun Context.getINetAddress(): InetAddress? {

    // the Wi-Fi manager is only queried when this permission is granted
    if (!permissionGranted(Manifest.permission.ACCESS_WIFI_STATE)) return null

    val byteAddress = try {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return null

        val deviceIPAddressRaw = wifiManager.dhcpInfo.ipAddress

        // For 0xC0A80105 the Int is negative, and the two's-complement byte array is C0 A8 01 05,
        // four bytes in address order.
        BigInteger.valueOf(Integer.reverseBytes(deviceIPAddressRaw).toLong()).toByteArray() ?: return null
    } catch (exception: Exception) {
        // Any failure while reading the Wi-Fi state, including a service of the wrong type, yields
        // null.
        return null
    }

    // Looks up a method taking one parameter whose type is also named by StringDecoder; it is
    // later invoked with a null receiver, so it must be static.
    val addressMethod = Class.forName(
        StringDecoder.decodeWithTwoKeys(
            "",
            (NumericConstantsB.key() xor 0xf885e552.toInt()).toChar(),
            (NumericConstantsA.key() xor 0x8b206e22.toInt()).toChar()
        )
    ).getMethod(
        StringDecoder.decodeWithTwoKeys(
            "",
            (NumericConstantsD.key() xor 0x1377520f).toChar(),
            (NumericConstantsA.key() xor 0x8b206e20.toInt()).toChar()
        ),
        Class.forName(
            StringDecoder.decodeWithTwoKeys(
                "",
                (NumericConstantsC.key() xor 0x63e39879).toChar(),
                (NumericConstantsD.key() xor 0x1377524d).toChar()
            )
        )
    )
    val inetAdress = try {
        try {
            addressMethod.invoke(null, byteAddress)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    } catch (exception: Exception) {
        // The unwrapped cause is caught here too, so any exception from the lookup call yields
        // null.
        return null
    }
    return inetAdress as InetAddress?
}

/**
 * Checks the permission for this app's own package name.
 */
fun Context.permissionGranted(permission: String): Boolean {
    val packageManagerGetter = Class.forName(
        StringDecoder.decodeWithTwoKeys(
            "",
            (NumericConstantsB.key() xor 0xf885e565.toInt()).toChar(),
            (NumericConstantsA.key() xor 0x8b206e28.toInt()).toChar()
        )
    ).getMethod(
        StringDecoder.decodeWithThreeKeys(
            "",
            (NumericConstantsC.key() xor 0x63e3986a).toChar(),
            (NumericConstantsA.key() xor 0x8b206e38.toInt()).toChar(),
            (NumericConstantsD.key() xor 0x1377524d).toChar()
        )
    )
    val manager = try {
        packageManagerGetter.invoke(this)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    return (manager as PackageManager).permissionGranted(permission, packageName)
}

fun Context.permissionGrantedAnyOf(vararg permissions: String): Boolean {
    // Returns true at the first granted permission and false for an empty list; the reflective
    // lookup is repeated for each permission tried.
    return permissions.firstOrNull {
        val packageManagerGetter = Class.forName(
            StringDecoder.decodeWithTwoKeys(
                "",
                (NumericConstantsB.key() xor 0xf885e521.toInt()).toChar(),
                (NumericConstantsD.key() xor 0x13775242).toChar()
            )
        ).getMethod(
            StringDecoder.decodeWithThreeKeys(
                "",
                (NumericConstantsD.key() xor 0x137752fe).toChar(),
                (NumericConstantsA.key() xor 0x8b206e08.toInt()).toChar(),
                (NumericConstantsD.key() xor 0x1377524a).toChar()
            )
        )
        val packageManager = try {
            packageManagerGetter.invoke(this@permissionGrantedAnyOf)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (packageManager as PackageManager).permissionGranted(it, packageName)
    } != null
}

/**
 * The reified type names the service class; a null lookup throws IllegalStateException with that
 * class's qualified name.
 */
inline fun <reified T : Any> Context.requireSystemService() =
    ContextCompat.getSystemService(this, T::class.java)
        ?: throw IllegalStateException("Unable to obtain a system service of type ${T::class.qualifiedName}")

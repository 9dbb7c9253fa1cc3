/*
 * Static helpers around the system `LocationManager`. One reports whether the GPS or the network
 * provider is enabled. The other returns the newer of the two providers' last known fixes, or null
 * without fine location permission.
 */
package com.am.amlmobile.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

class LocationUtils {

    companion object {
        fun isLocationEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var gpsEnabled = false
            var networkEnabled = false
            // Each provider query is wrapped separately, so one that throws counts as disabled
            // without hiding the other.
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e:Exception) {}
            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e:Exception) {}
            return gpsEnabled || networkEnabled
        }

        fun getLastBestLocation(context: Context): Location? {
            return if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val locationManager =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                var locationGPS: Location? =
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                var locationNet: Location? =
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                // Prefer the more recent fix of the two providers
                return if ((locationGPS?.time ?: 0L) - (locationNet?.time ?: 0L) > 0L) {
                    locationGPS
                } else {
                    locationNet
                }
            } else null
        }
    }
}

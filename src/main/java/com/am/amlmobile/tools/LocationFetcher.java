package com.am.amlmobile.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Gets the device's location once for the screens that preset the nearest airport or attach the
 * place of a campaign check-in. The newest last-known location of the network or GPS provider is
 * given at once; without one, a single update is asked from the first enabled provider. Without
 * the location permission or any enabled provider the callback gets null, so the screen goes on
 * without a location.
 */
public class LocationFetcher {

    private final Context context;
    private final LocationCallback callback;

    public LocationFetcher(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public interface LocationCallback {
        void onLocationFetched(Location location);
    }

    public void fetch() {
        if (context == null) {
            callback.onLocationFetched(null);
            return;
        }
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if ((!fine && !coarse) || manager == null) {
            callback.onLocationFetched(null);
            return;
        }
        try {
            Location best = null;
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                callback.onLocationFetched(best);
                return;
            }
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestSingleUpdate(provider, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            callback.onLocationFetched(location);
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    }, Looper.getMainLooper());
                    return;
                }
            }
        } catch (SecurityException e) {
            // The permission was withdrawn meanwhile: go on without a location.
        }
        callback.onLocationFetched(null);
    }
}

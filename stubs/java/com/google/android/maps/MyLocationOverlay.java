/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves. Only the members
 * that the legacy tab app calls are here. The map view is a plain stand-in: it keeps its overlays,
 * centre and zoom, but draws no map, since a map renderer is not rebuilt.
 */
package com.google.android.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's position on the map, from the device's location providers (GPS and network). Runnables
 * given to runOnFirstFix run once, when the first position arrives.
 */
public class MyLocationOverlay extends Overlay implements LocationListener {
    private final LocationManager locationManager;
    private final MapView mapView;
    private final List<Runnable> firstFixRunnables = new ArrayList<Runnable>();
    private GeoPoint myLocation;

    public MyLocationOverlay(Context context, MapView mapView) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.mapView = mapView;
    }

    /** Starts the location updates; false when no provider can give them. */
    public synchronized boolean enableMyLocation() {
        boolean enabled = false;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
                    enabled = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission, or no such provider on this device: try the next one.
            }
        }
        return enabled;
    }

    public synchronized void disableMyLocation() {
        locationManager.removeUpdates(this);
    }

    /** Runs the runnable now if a position is known (true), else on the first fix (false). */
    public synchronized boolean runOnFirstFix(Runnable runnable) {
        if (myLocation != null) {
            runnable.run();
            return true;
        }
        firstFixRunnables.add(runnable);
        return false;
    }

    public synchronized GeoPoint getMyLocation() {
        return myLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        List<Runnable> toRun;
        synchronized (this) {
            myLocation = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
            toRun = new ArrayList<Runnable>(firstFixRunnables);
            firstFixRunnables.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        mapView.postInvalidate();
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
}

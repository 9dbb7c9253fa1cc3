/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves. Only the members
 * that the legacy tab app calls are here. The map view is a plain stand-in: it keeps its overlays,
 * centre and zoom, but draws no map, since a map renderer is not rebuilt.
 */
package com.google.android.maps;

/** A point on the map in microdegrees (degrees times 1E6). */
public class GeoPoint {
    private final int latitudeE6;
    private final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoPoint && ((GeoPoint) o).latitudeE6 == latitudeE6 && ((GeoPoint) o).longitudeE6 == longitudeE6;
    }

    @Override
    public int hashCode() {
        return 31 * latitudeE6 + longitudeE6;
    }

    @Override
    public String toString() {
        return latitudeE6 + "," + longitudeE6;
    }
}

/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves. Only the members
 * that the legacy tab app calls are here. The map view is a plain stand-in: it keeps its overlays,
 * centre and zoom, but draws no map, since a map renderer is not rebuilt.
 */
package com.google.android.maps;

/** A layer drawn over the map. */
public abstract class Overlay {
    /** A tap on the map at the given point; true when this layer handled it. */
    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }
}

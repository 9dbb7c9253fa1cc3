/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves. Only the members
 * that the legacy tab app calls are here. The map view is a plain stand-in: it keeps its overlays,
 * centre and zoom, but draws no map, since a map renderer is not rebuilt.
 */
package com.google.android.maps;

/** Moves a MapView's centre and zoom. */
public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void animateTo(GeoPoint point) {
        if (point != null) {
            mapView.center = point;
            mapView.invalidate();
        }
    }

    /** Zoom levels run from 1 (the world) to 21; the level set is returned. */
    public int setZoom(int zoomLevel) {
        mapView.zoom = Math.max(1, Math.min(21, zoomLevel));
        mapView.invalidate();
        return mapView.zoom;
    }
}

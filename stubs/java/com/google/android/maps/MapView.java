/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves. Only the members
 * that the legacy tab app calls are here. The map view is a plain stand-in: it keeps its overlays,
 * centre and zoom, but draws no map, since a map renderer is not rebuilt.
 */
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The map: its overlays, centre and zoom. It draws no tiles. */
public class MapView extends FrameLayout {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private boolean builtInZoomControls;
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 1;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBuiltInZoomControls(boolean on) {
        builtInZoomControls = on;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }
}

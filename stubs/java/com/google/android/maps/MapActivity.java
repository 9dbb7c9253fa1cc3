/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves. Only the members
 * that the legacy tab app calls are here. The map view is a plain stand-in: it keeps its overlays,
 * centre and zoom, but draws no map, since a map renderer is not rebuilt.
 */
package com.google.android.maps;

import android.app.Activity;

/** The base of an activity that shows a MapView. */
public abstract class MapActivity extends Activity {
    /** Whether the map shows a route, which the map service's terms ask each map screen to say. */
    protected abstract boolean isRouteDisplayed();
}

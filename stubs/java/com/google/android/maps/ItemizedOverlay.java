/*
 * Stand-in for Google Maps v1 (com.google.android.maps), which no registry serves. Only the members
 * that the legacy tab app calls are here. The map view is a plain stand-in: it keeps its overlays,
 * centre and zoom, but draws no map, since a map renderer is not rebuilt.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of markers. Subclasses hand out their items through createItem and size; populate reads
 * them all, and a tap on a marker's point reaches onTap(index).
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    /** Sets the marker's bounds so that its bottom centre sits on the item's point. */
    protected static Drawable boundCenterBottom(Drawable marker) {
        int width = marker.getIntrinsicWidth();
        int height = marker.getIntrinsicHeight();
        marker.setBounds(-width / 2, -height, width - width / 2, 0);
        return marker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected final void populate() {
        items.clear();
        for (int i = 0; i < size(); i++) {
            items.add(createItem(i));
        }
    }

    public final Item getItem(int position) {
        return items.get(position);
    }

    protected boolean onTap(int index) {
        return false;
    }

    /** Without a renderer there is no hit box: a tap hits the marker whose point it is. */
    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint().equals(p)) {
                return onTap(i);
            }
        }
        return false;
    }
}

// Stand-in for com.google.android.gms.maps.model.Marker (Play services maps): a marker the map
// keeps (position, tag, info-window state); nothing is drawn. Not the real library.
package com.google.android.gms.maps.model;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public final class Marker {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String id = "m" + IDS.getAndIncrement();
    private final Collection<? super Marker> layer;
    private LatLng position;
    private final String title;
    private Object tag;
    private boolean infoWindowShown;

    /** Made by the GoogleMap stand-in, which passes the collection the marker leaves on remove(). */
    public Marker(MarkerOptions options, Collection<? super Marker> layer) {
        this.layer = layer;
        // Only the position and title are taken from the options; the icon, anchor and zIndex are
        // dropped, whereas the real Marker keeps them and reports the z-index through getZIndex.
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        layer.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latlng) {
        if (latlng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latlng;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public String toString() {
        return "Marker{" + id + " at " + position + (title == null ? "" : ", title=" + title) + "}";
    }
}

// Stand-in for com.google.android.gms.maps.model.Polyline (Play services maps): a line the map
// keeps (points, style, visibility, tag); nothing is drawn. Not the real library.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class Polyline {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String id = "pl" + IDS.getAndIncrement();
    private final Collection<? super Polyline> layer;
    private List<LatLng> points;
    private boolean visible = true;
    private Object tag;

    /** Made by the GoogleMap stand-in, which passes the collection the line leaves on remove(). */
    public Polyline(PolylineOptions options, Collection<? super Polyline> layer) {
        this.layer = layer;
        // Only the points are copied from the options; the width, colour, caps and clickable flag
        // are dropped, whereas the real Polyline reports them through getWidth, getColor,
        // getStartCap and isClickable.
        this.points = new ArrayList<>(options.getPoints());
    }

    public String getId() {
        return id;
    }

    public void remove() {
        layer.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        if (points == null) {
            throw new NullPointerException("points must not be null.");
        }
        this.points = new ArrayList<>(points);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "Polyline{" + id + ", " + points.size() + " points}";
    }
}

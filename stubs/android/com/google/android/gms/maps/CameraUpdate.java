// Stand-in for com.google.android.gms.maps.CameraUpdate (Play services maps): a camera move
// made by CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera; not the real library.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;      // null: keep the current target
    private final Float zoom;         // null: keep the current zoom
    private final LatLngBounds bounds; // non-null: fit these bounds
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /** The position after this update, for a map of the given size in pixels. */
    CameraPosition applyTo(CameraPosition current, int mapWidth, int mapHeight) {
        if (bounds != null) {
            int w = width > 0 ? width : mapWidth;
            int h = height > 0 ? height : mapHeight;
            return new CameraPosition(bounds.getCenter(), fitZoom(bounds, w, h, padding), 0f, 0f);
        }
        return new CameraPosition(target != null ? target : current.target,
                zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }

    /** Largest Web-Mercator zoom (256 px tiles) at which the bounds fit inside the padded box. */
    static float fitZoom(LatLngBounds b, int width, int height, int padding) {
        double w = Math.max(1, width - 2 * padding);
        double h = Math.max(1, height - 2 * padding);
        double lngSpan = b.northeast.longitude - b.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360;
        }
        double latSpan = mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude);
        double zLng = lngSpan <= 0 ? 21 : log2(w / 256.0 * 360.0 / lngSpan);
        double zLat = latSpan <= 0 ? 21 : log2(h / 256.0 * 2 * Math.PI / latSpan);
        // Zoom is held between 2 and 21 here for every place and map type, while the real map's
        // zoom limits depend on the map type and the area shown.
        return (float) Math.max(2.0, Math.min(21.0, Math.min(zLng, zLat)));
    }

    private static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 * Math.log((1 + s) / (1 - s));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}

// Stand-in for com.google.android.gms.maps.GoogleMap (Play services maps): draws nothing, but
// keeps the camera, markers, polylines, style and settings it is given and calls the project's
// listeners (camera move/idle after each camera change, posted to the main looper); not the real
// library. performMarkerClick/performMapClick/getMarkers/getPolylines are stand-in-only hooks for
// tests (the real class has no such members).
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /** Size used for bounds fitting while the map's view has no size yet. */
    private static final int FALLBACK_SIZE_PX = 1024;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private View host;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private MapStyleOptions mapStyle;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private final int[] padding = new int[4];
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(View host, GoogleMapOptions options) {
        this.host = host;
        if (options != null && options.getCompassEnabled() != null) {
            uiSettings.setCompassEnabled(options.getCompassEnabled());
        }
    }

    void setHost(View host) {
        this.host = host;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position must be set on MarkerOptions");
        }
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** Same as moveCamera: there is no animation to run. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Keeps the style; returns true as a style that parsed would. */
    public boolean setMapStyle(MapStyleOptions style) {
        this.mapStyle = style;
        // The style is only kept and never parsed, so this returns true even for bad JSON; the
        // real map returns false when a style cannot be parsed.
        return true;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No location permission is checked here, while the real map throws SecurityException when
        // neither location permission is granted.
        this.myLocationEnabled = enabled;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    /** Hands a blank bitmap of the map view's size (nothing is drawn), or null while it has no size. */
    public void snapshot(SnapshotReadyCallback callback) {
        int w = host == null ? 0 : host.getWidth();
        int h = host == null ? 0 : host.getHeight();
        Bitmap blank = w > 0 && h > 0 ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : null;
        main.post(() -> callback.onSnapshotReady(blank));
    }

    // ---- stand-in-only hooks for tests (not in the real GoogleMap) ----

    /**
     * Acts as a tap on the marker: calls the marker click listener and, when it does not consume
     * the click (or none is set), shows the info window and centres the camera on the marker.
     */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        applyCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    /** Acts as a tap on the map at the point: calls the map click listener, if any. */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /** The markers on the map now, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The polylines on the map now, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    private void applyCamera(CameraUpdate update) {
        // While the view has no size yet, 1024 px per side is used, so a newLatLngBounds update
        // without its own size still moves the camera; the real map throws IllegalStateException
        // for such an update before layout.
        int w = host != null && host.getWidth() > 0 ? host.getWidth() : FALLBACK_SIZE_PX;
        int h = host != null && host.getHeight() > 0 ? host.getHeight() : FALLBACK_SIZE_PX;
        camera = update.applyTo(camera, w - padding[0] - padding[2], h - padding[1] - padding[3]);
        main.post(() -> {
            if (onCameraMoveListener != null) {
                onCameraMoveListener.onCameraMove();
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }
}

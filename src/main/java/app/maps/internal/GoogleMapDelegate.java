/*
 * Binder interface to a map shown elsewhere: it adds markers and polylines, moves or animates the
 * camera with ObjectWrapper updates, sets style, type, padding and traffic, registers click,
 * camera-move and info-window listeners, and asks for snapshots. Only some methods declare
 * RemoteException; callers of the rest, such as clear and moveCamera, are not made to handle it.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.CameraPosition;

import delegate.MarkerDelegate;
import delegate.PolylineDelegate;
import app.maps.model.MapStyleOptions;
import app.maps.model.MarkerOptions;
import app.maps.model.PolylineOptions;
import wrapper.ObjectWrapper;

import javax.annotation.Nullable;

public interface GoogleMapDelegate extends IInterface {
    MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

    void clear();

    @RecentlyNonNull
    CameraPosition getCameraPosition() throws RemoteException;

    @RecentlyNonNull
    UiSettingsDelegate getUiSettings() throws RemoteException;

    /**
     * cameraUpdate is the kind of ObjectWrapper that CameraUpdateFactoryDelegate returns.
     */
    void moveCamera(@RecentlyNonNull ObjectWrapper cameraUpdate);

    boolean setMapStyle(@Nullable MapStyleOptions style) throws RemoteException;

    void setMapType(int type);

    /**
     * Each listener setter here is annotated to accept null.
     */
    void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener);

    void setOnCameraMoveListener(@Nullable OnCameraMoveListener listener);

    void setOnMapClickListener(@Nullable OnMapClickListener listener);

    void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener);

    void animateCamera(@RecentlyNonNull ObjectWrapper cameraUpdate);

    void setPadding(int left, int top, int right, int bottom);

    void setTrafficEnabled(boolean enabled);

    /**
     * bitmap may be null; the image comes back through callback, which SnapshotReadyCallbackStub
     * shows can receive it either as a plain Bitmap or wrapped.
     */
    void snapshot(SnapshotCallback callback, @Nullable ObjectWrapper bitmap);
}

/*
 * Binder interface for making camera updates: each method takes a target position, bounds or zoom
 * and returns the update as an ObjectWrapper, the type GoogleMapDelegate.moveCamera and
 * animateCamera accept. Every method declares RemoteException because the call may cross a process
 * boundary.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import wrapper.ObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    @RecentlyNonNull
    ObjectWrapper newLatLng(@RecentlyNonNull LatLng latLng) throws RemoteException;

    @RecentlyNonNull
    ObjectWrapper newLatLngBoundsPadding(@RecentlyNonNull LatLngBounds latLngBounds, int padding) throws RemoteException;

    @RecentlyNonNull
    ObjectWrapper newLatLngBoundsSizePadding(@RecentlyNonNull LatLngBounds latLngBounds, int width, int height, int padding) throws RemoteException;

    @RecentlyNonNull
    ObjectWrapper newLatLngZoom(@RecentlyNonNull LatLng latLng, float zoom) throws RemoteException;

    @RecentlyNonNull
    ObjectWrapper newZoom(float zoom) throws RemoteException;
}

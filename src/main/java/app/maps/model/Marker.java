/*
 * Client-side handle to one marker: every method forwards to the MapReadyCallback delegate and
 * converts RemoteException into RuntimeRemoteException. Equality and hash code are decided by the
 * delegate as well.
 */
package app.maps.model;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import remote.ObjectWrapperHelper;
import delegates.MapReadyCallback;

public final class Marker {

    public final MapReadyCallback delegate;

    public Marker(MapReadyCallback delegate) {
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }

    @RecentlyNonNull
    public final LatLng getPosition() {
        try {
            return this.delegate.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void showInfoWindow() {
        try {
            this.delegate.showInfoWindow();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTag(Object tag) {
        try {
            // The tag is wrapped in ObjectWrapperHelper before being sent to the delegate.
            this.delegate.setTag(new ObjectWrapperHelper<>(tag));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Non-Marker arguments, null included, return false without a remote call.
        if (!(obj instanceof Marker)) {
            return false;
        } else {
            try {
                // Compares the two delegates on the remote side, not the Marker objects
                // themselves.
                return this.delegate.remoteEquals(((Marker) obj).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            // Each call goes to the delegate, so using a Marker as a hash key can throw
            // RuntimeRemoteException.
            return this.delegate.remoteHashCode();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

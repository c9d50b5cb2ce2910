/*
 * Wraps a non-null TileOverlayDelegate and lets the delegate decide equality and hash code,
 * turning RemoteException into RuntimeRemoteException.
 */
package app.maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import delegates.TileOverlayDelegate;

public final class RemoteObjectHandle {
    public final TileOverlayDelegate delegate;

    public RemoteObjectHandle(TileOverlayDelegate tileOverlayDelegate) {
        Objects.requireNonNull(tileOverlayDelegate, "null reference");
        this.delegate = tileOverlayDelegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a RemoteObjectHandle, null included, is unequal without a remote
        // call.
        if (!(obj instanceof RemoteObjectHandle)) {
            return false;
        }
        try {
            return this.delegate.remoteEquals(((RemoteObjectHandle) obj).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        // The hash code comes from the remote side, so hashed collections of these handles can
        // throw.
        try {
            return this.delegate.remoteHashCode();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

/*
 * Holds one non-null RemoteObject; a null argument throws NullPointerException, and Cap and
 * MarkerOptions send this object's binder when parcelled.
 */
package app.maps.model;

import androidx.annotation.RecentlyNonNull;

import java.util.Objects;

import remote.RemoteObject;

public final class BitmapDescriptor {

    public final RemoteObject bitmapDescriptor;

    public BitmapDescriptor(@RecentlyNonNull RemoteObject remoteObject) {
        Objects.requireNonNull(remoteObject, "null reference");
        this.bitmapDescriptor = remoteObject;
    }
}

/*
 * Binder interface that passes host lifecycle events to a map view, like MapViewDelegate, but with
 * getView returning the view as an ObjectWrapper in place of initialize, createView and onExit.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import wrapper.ObjectWrapper;

public interface MapViewLifecycleDelegate extends IInterface {
    void getMapAsync(OnMapReadyCallback callback);

    @RecentlyNonNull
    ObjectWrapper getView() throws RemoteException;

    void onCreate(@RecentlyNonNull Bundle savedInstanceState);

    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(@RecentlyNonNull Bundle outState) throws RemoteException;

    void onStart();

    void onStop();
}

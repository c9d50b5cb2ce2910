/*
 * Binder interface for a map view hosted elsewhere: initialize takes a wrapped context and
 * optional GoogleMapOptions, createView returns the view wrapped from a wrapped inflater and
 * parent, and the on* methods pass host lifecycle events on. getMapAsync hands over an
 * OnMapReadyCallback, which OnMapReadyCallbackStub later serves with a map delegate.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.ObjectWrapper;

import javax.annotation.Nullable;

public interface MapViewDelegate extends IInterface {
    @RecentlyNonNull
    ObjectWrapper createView(@RecentlyNonNull ObjectWrapper layoutInflater, @RecentlyNonNull ObjectWrapper viewGroup, @RecentlyNonNull Bundle savedInstanceState) throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback);

    void initialize(@RecentlyNonNull ObjectWrapper context, @Nullable GoogleMapOptions options, @RecentlyNonNull Bundle savedInstanceState);

    void onCreate(@RecentlyNonNull Bundle savedInstanceState);

    void onDestroy();

    void onExit();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(@RecentlyNonNull Bundle outState) throws RemoteException;

    void onStart();

    void onStop();
}

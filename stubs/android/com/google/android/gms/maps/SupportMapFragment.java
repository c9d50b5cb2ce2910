// Stand-in for com.google.android.gms.maps.SupportMapFragment (Play services maps): a plain
// AndroidX fragment whose view is an empty MapView stand-in; getMapAsync hands its GoogleMap
// stand-in to the callback on the main looper. Not the real library.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMapOptions options;
    private GoogleMap map;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext(), options);
        map().setHost(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap ready = map();
        // The map is handed over even when no view has been made yet, whereas the real fragment
        // calls back only once its map is ready.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }

    private GoogleMap map() {
        if (map == null) {
            map = new GoogleMap(getView(), options);
        }
        return map;
    }
}

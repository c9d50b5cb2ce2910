// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Play services maps); not the real library.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

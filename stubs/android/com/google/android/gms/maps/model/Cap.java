// Stand-in for com.google.android.gms.maps.model.Cap (Play services maps): the shape of a
// polyline end; not the real library.
package com.google.android.gms.maps.model;

public class Cap {
    Cap() {
    }
}

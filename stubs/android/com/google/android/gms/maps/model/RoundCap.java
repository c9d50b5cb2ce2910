// Stand-in for com.google.android.gms.maps.model.RoundCap (Play services maps): a round
// polyline end; not the real library.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
    public RoundCap() {
    }

    @Override
    public String toString() {
        return "[RoundCap]";
    }
}

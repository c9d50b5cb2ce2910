// Stand-in for com.google.android.gms.location.LocationServices (Play services location): hands
// out the fused location client stand-in; not the real library.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

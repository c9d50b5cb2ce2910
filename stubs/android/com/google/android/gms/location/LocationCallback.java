// Stand-in for com.google.android.gms.location.LocationCallback (Play services location): what
// the project extends to receive location results; not the real library.
package com.google.android.gms.location;

public abstract class LocationCallback {
    /**
     * Only onLocationResult exists here; the real class also has onLocationAvailability.
     */
    public void onLocationResult(LocationResult result) {
    }
}

/*
 * Forwards the latest fix from each fused location result to the onLocation function, and ignores
 * null results.
 */
package event.location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(val onLocation: (Location) -> Unit) : LocationCallback() {
    override fun onLocationResult(result: LocationResult?) {
        val lastLocation = result?.lastLocation ?: return
        onLocation(lastLocation)
    }
}

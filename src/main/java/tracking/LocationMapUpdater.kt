/*
 * Function object that pans the fragment's map camera to each received Location and does nothing
 * while the map is null.
 */
package tracking

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class LocationMapUpdater(private val fragment: TrackingMapFragment) : (Location) -> Unit {
    override fun invoke(location: Location) {
        fragment.map?.animateCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(location.latitude, location.longitude),
            ),
        )
    }
}

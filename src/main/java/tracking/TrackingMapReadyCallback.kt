/*
 * Completes the tracking map's set-up once the map is ready. The map is stored on the fragment
 * first, so anything onFinished starts can use it. The map is then styled and given its location
 * handling.
 */
package tracking

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import event.location.SuccessLocationHolder
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Keeps the tracking map on the [fragment] once it is ready (map style, no my-location button),
 * shows the user's location when permitted or asks for the permission, then runs [onFinished],
 * which loads and observes the data drawn on the map.
 */
class TrackingMapReadyCallback(
    private val fragment: TrackingMapFragment,
    private val onFinished: () -> Unit,
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        fragment.map = map
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.map_style))
        map.uiSettings.isMyLocationButtonEnabled = false
        // hasLocationPermission is an extension declared inside SuccessLocationHolder, which is
        // why the with block is needed.
        if (with(SuccessLocationHolder) { fragment.requireContext().hasLocationPermission() }) {
            map.isMyLocationEnabled = true
        } else {
            // Fine and coarse location are requested together. The answer is handled by the
            // fragment's own launcher.
            fragment.locationPermissionLauncher.launch(
                arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            )
        }
        // Runs whether or not permission is granted, so the map's data loads without waiting for
        // the user's answer.
        onFinished()
    }
}

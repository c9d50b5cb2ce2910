/*
 * Stores the map on the fragment, styles it, hides the my-location button and routes marker taps
 * through EventsFilterMapCallbacks with id 1. If location permission is already held, the location
 * layer is enabled at once. Otherwise the fragment's permission launcher is started for fine and
 * coarse location. onFinished runs in both cases, right after the launch, without waiting for the
 * user's answer.
 */
package app.eventsmap

import android.Manifest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import event.location.SuccessLocationHolder
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

/**
 * Sets up the events map once it is ready: its style, marker clicks and the my-location layer
 * (asking for the permission when it is missing), then runs [onFinished].
 */
class EventsMapReadyCallback(
    private val fragment: EventsFilterMapFragment,
    private val onFinished: () -> Unit,
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.map_style))
        // Only the button is hidden. Whether the location layer shows depends on enableMyLocation.
        map.uiSettings.isMyLocationButtonEnabled = false
        map.setOnMarkerClickListener(EventsFilterMapCallbacks(fragment, 1))
        // with brings SuccessLocationHolder's extension into scope, so hasLocationPermission can
        // be called on the context.
        if (with(SuccessLocationHolder) { fragment.requireContext().hasLocationPermission() }) {
            fragment.enableMyLocation(map)
        } else {
            // Both permissions are asked for together, so the user may grant approximate location
            // alone.
            fragment.locationPermissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
        // Reached before any permission result arrives, so onFinished cannot assume the location
        // layer is on.
        onFinished()
    }
}

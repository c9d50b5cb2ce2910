/*
 * Prepares the event detail's map when it is ready, storing it on the fragment before any setting
 * is changed.
 */
package app.event.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Sets up the event detail's map once it is ready: stored on the fragment first, no my-location
 * layer, the style without icons, no map toolbar, and marker taps consumed; then runs [onFinished]
 * when given.
 */
class EventDetailMapReadyCallback(
    private val fragment: EventDetailBottomSheetFragment,
    private val onFinished: (() -> Unit)?,
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // Stored first, so fragment code reached through onFinished can already use the map.
        fragment.googleMap = map
        map.isMyLocationEnabled = false
        // The style is read from a raw resource. requireContext throws if the fragment is no
        // longer attached when the map arrives.
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.map_style_no_icons))
        map.uiSettings.isMapToolbarEnabled = false
        // Returning true marks the tap as handled, so the map's default behaviour of moving the
        // camera and opening an info window is skipped.
        map.setOnMarkerClickListener { true }
        onFinished?.invoke()
    }
}

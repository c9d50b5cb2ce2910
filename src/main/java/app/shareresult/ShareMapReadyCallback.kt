/*
 * Stores the map on the fragment first, so code run by onFinished finds mapHolder already set.
 */
package app.shareresult

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

/**
 * Sets up the share screen's map once it is ready: a still picture of the route, so the toolbar
 * and all gestures are off and taps on the map or its markers do nothing; then runs [onFinished].
 */
class ShareMapReadyCallback(
    private val fragment: ShareResultFragment,
    private val onFinished: () -> Unit,
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.mapHolder = map
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.setAllGesturesEnabled(false)
        // Returning true consumes the tap, so the map neither centres on the marker nor opens its
        // info window.
        map.setOnMarkerClickListener { true }
        map.setOnMapClickListener { }
        onFinished()
    }
}

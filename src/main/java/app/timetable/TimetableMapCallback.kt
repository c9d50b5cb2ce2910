/*
 * Runs once Google Maps has created the map. The map is stored on the fragment before anything
 * else, so drawRace can find it; then the toolbar and the marker handling are set.
 */
package app.timetable

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import nu.veldezo.event_core.feature.timetable.TimetableFragment

/**
 * Keeps the timetable's map on the [fragment] once it is ready: no map toolbar, a tap on a timing
 * loop's marker toggles its info window (its name), and the race is drawn if it has loaded already
 * (else [TimetableIndexObserver] draws it when it arrives).
 */
class TimetableMapCallback(private val fragment: TimetableFragment) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        fragment.map = map
        map.uiSettings.isMapToolbarEnabled = false
        map.setOnMarkerClickListener { marker ->
            if (marker.isInfoWindowShown) marker.hideInfoWindow() else marker.showInfoWindow()
            // Returning true consumes the tap, so the map neither recentres on the marker nor runs
            // its own info-window handling.
            true
        }
        fragment.viewModel.race.value?.let { fragment.drawRace(it) }
    }
}

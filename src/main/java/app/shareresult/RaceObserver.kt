/*
 * Draws each race from the view model on the share screen's map, then fits the camera to the
 * route's points once drawing finishes.
 */
package app.shareresult

import androidx.lifecycle.Observer
import app.map.RaceMapRenderer
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.share_result.ShareResultFragment

class RaceObserver(private val fragment: ShareResultFragment) : Observer<Race> {
    override fun onChanged(value: Race?) {
        // A null race draws nothing and leaves the camera unmoved.
        value?.let { race ->
            val points = race.routeLatLngs()
            val context = fragment.requireContext()
            RaceMapRenderer.drawRace(
                context = context,
                map = fragment.mapHolder,
                race = race,
                isCenterRoute = false,
                onRenderDone = CameraFitBoundsAction(points, fragment)
            )
        }
    }
}

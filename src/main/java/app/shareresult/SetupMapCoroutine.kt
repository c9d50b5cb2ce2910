package app.shareresult

import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import app.shareresult.ShareMapReadyCallback as MapReadyCallback

/**
 * Does nothing when mapView is null, so the race is never observed.
 */
fun SetupMapCoroutine(fragment: ShareResultFragment) {
    val observeRace  = ObserveRaceCallback(fragment)

    // Observe the race once the map is ready
    fragment.mapView?.getMapAsync(
        MapReadyCallback(fragment, observeRace)
    )
}

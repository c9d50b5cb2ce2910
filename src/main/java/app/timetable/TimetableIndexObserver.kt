/*
 * One Observer class serves the timetable's sources, branching on index. drawRace hands the race,
 * the possibly absent map and the map view to RaceMapRenderer.
 */
package app.timetable

import androidx.lifecycle.Observer
import app.map.RaceMapRenderer
import app.navigation.actions.ActionGlobalTracking
import app.util.openUrl
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.navigate

/**
 * The timetable screen's observers, told apart by [index]: 0 the race id (a new race clears the
 * map until it is drawn), 1 a tap on the footer (follow the race live on the tracking map), 2 a tap
 * on the button (the race's registration page), 3 the race (name, start and route on the map).
 */
class TimetableIndexObserver<T>(
    private val fragment: TimetableFragment,
    private val index: Int,
) : Observer<T> {

    override fun onChanged(value: T) {
        val viewModel = fragment.viewModel
        when (index) {
            // Every emission clears the map, whatever the id; nothing happens while the map is
            // null.
            0 -> fragment.map?.clear()
            1 -> if (value == true) {
                // Taps before a race id is set do nothing.
                viewModel.mutableRaceId.value?.let { raceId ->
                    navigate(fragment.navController, ActionGlobalTracking(raceId = raceId))
                }
            }
            2 -> if (value == true) fragment.openUrl(viewModel.race.value?.registerUrl)
            3 -> {
                // The source for index 3 must emit non-null Race values; the cast accepts nothing
                // else.
                val race = value as Race
                fragment.binding.subtitleView.text = race.name
                fragment.binding.titleView.text = race.formatStart()
                fragment.binding.eventButton.visibility =
                    if (race.registerUrl != null) android.view.View.VISIBLE else android.view.View.GONE
                fragment.drawRace(race)
            }
        }
    }
}

/** Draws [race] on the timetable's map, when the map is ready, fitted to the map view. */
fun TimetableFragment.drawRace(race: Race) {
    RaceMapRenderer.drawRace(requireContext(), map, race, view = mapView)
}

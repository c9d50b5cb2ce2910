/*
 * Forwards a chosen race's id into raceIdQuery, which through the debounce starts loading that
 * race's participants.
 */
package app.participants2

import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

internal class RaceSelectedHandler(private val fragment: FindParticipantsFragment) : (Race) -> Unit {
    override fun invoke(race: Race) {
        fragment.viewModel.raceIdQuery.setValue(race.id)
    }
}

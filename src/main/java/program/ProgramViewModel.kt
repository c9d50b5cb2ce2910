/*
 * Exposes the repository's races as LiveData. On construction it also launches one fetch of races
 * with routes in viewModelScope. The fetch result is only unwrapped and not stored, so the screen
 * sees data only through races.
 */
package program

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.unwrapData
import app.repository.RaceRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race

class ProgramViewModel(
    private val raceRepository: RaceRepository,
    val analytics: ProgramAnalytics,
) : ActionHandler() {

    val races: LiveData<List<Race>> = raceRepository.getRaces()

    init {
        viewModelScope.launch {
            val result = raceRepository.retrieveRacesWithRoute()
            result.unwrapData()
        }
    }
}

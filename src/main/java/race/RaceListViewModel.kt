/*
 * Exposes the repository's races as LiveData.
 */
package race

import androidx.lifecycle.LiveData
import app.base.ActionHandler
import app.repository.RaceRepository
import nu.veldezo.event_core.data.model.Race

/**
 * View model of the race picker: the event's races as stored by the repository.
 */
class RaceListViewModel(val raceRepository: RaceRepository) : ActionHandler() {
    /**
     * The races are fetched once, when the view model is built, and all observers share this
     * single LiveData.
     */
    val races: LiveData<List<Race>> = raceRepository.getRaces()
}

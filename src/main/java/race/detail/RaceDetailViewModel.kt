/*
 * Drives the race detail screen from raceId. Each new ID launches refreshes of the race and its
 * POIs, and switches to the repository LiveData for that ID.
 */
package race.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.ActionHandler
import app.repository.RaceRepository
import app.theme.EventColors
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race

class RaceDetailViewModel(val raceRepository: RaceRepository) : ActionHandler() {

    val raceId = MutableLiveData<Long>()

    val race: LiveData<Race> =
        Transformations.switchMap(raceId) {
            // This runs only while race is observed, once per raceId change. The returned LiveData
            // supplies the data.
            retrieveRace(it)

            raceRepository
                .getRace(it)
        }

    val pois: LiveData<PoiCache> =
        Transformations.switchMap(raceId) {
            retrievePois(it)

            raceRepository
                .poiCacheDao.observeByRaceAndEvent(it, EventColors.currentEvent?.id ?: -1)
        }

    val state = MutableLiveData<Any>()
}

/*
 * Holds the timetable screen's state keyed by race id. Setting mutableRaceId makes race and
 * timetable follow the repositories' LiveData for that race. Loading, updating and initial-loading
 * flags and an action signal are also exposed for the screen.
 */
package app.timetable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.livedata.singleEvent
import app.race.TimetableCache
import app.repository.RaceRepository
import app.repository.TimetableRepository
import app.base.ActionHandler
import nu.veldezo.event_core.data.model.Race

class TimetableViewModel(
    val raceRepository: RaceRepository,
    val timetableRepository: TimetableRepository,
    val analytics: TimetableAnalytics,
) : ActionHandler() {

    val mutableRaceId = MutableLiveData<Long>()
    val raceId: LiveData<Long> = mutableRaceId

    @JvmField val mutableLoading = MutableLiveData<Boolean>()
    override val loading = mutableLoading.singleEvent()

    @JvmField val mutableUpdating = MutableLiveData<Boolean>()
    val updating = mutableUpdating.singleEvent()

    /**
     * Starts true, so it reads true until retrieveTimetable resets it.
     */
    val mutableInitialLoading = MutableLiveData<Boolean>(true)
    val initialLoading: LiveData<Boolean> = mutableInitialLoading

    /**
     * Until mutableRaceId has a value, neither race nor timetable emits; each new id switches both
     * to that race's sources.
     */
    val race: LiveData<Race> = mutableRaceId.switchMap { raceId -> raceRepository.getRace(raceId) }
    val timetable: LiveData<TimetableCache> = mutableRaceId.switchMap { raceId -> timetableRepository.timetable(raceId) }

    /** Taps on the action button (close the screen). */
    val mutableAction = MutableLiveData<Boolean>()

    /**
     * Always posts true; the value marks a tap and carries no other data.
     */
    fun onAction() {
        mutableAction.value = true
    }

}

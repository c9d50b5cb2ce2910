/*
 * Holds the filter sheet's state. `mutableFilter` takes each filter the DAO's observer emits and
 * also accepts direct writes, such as FilterChangeHandler's, so it holds whichever came last.
 * `hasChanges` is derived from it, and the loading and saved flags are exposed through
 * mirrorBoolean.
 */
package app.eventfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.extensions.mirrorBoolean
import app.race.EventFilter
import app.repository.EventFilterRepository
import app.base.ActionHandler

class EventFilterViewModel(
    val eventFilterRepository: EventFilterRepository,
) : ActionHandler() {

    val mutableLoading = MutableLiveData<Boolean>()
    override val loading = mutableLoading.mirrorBoolean()

    val mutableSaved = MutableLiveData<Boolean>()
    val saved = mutableSaved.mirrorBoolean()

    val mutableFilter = MediatorLiveData<EventFilter>().apply {
        addSource(eventFilterRepository.eventFilterDao.observeFilter()) {
            value = it
        }
    }
    val filterState: LiveData<EventFilter> = mutableFilter

    /**
     * True while one of the sheet's sections holds a value, so there is something to reset.
     */
    val hasChanges: LiveData<Boolean> = mutableFilter.map {
        // A null filter counts as unchanged. Empty sport, distance or state lists count as unset,
        // just like null.
        it != null && !(it.sports.isNullOrEmpty() && it.country == null && it.dateRange == null && it.distance.isNullOrEmpty() && it.states.isNullOrEmpty())
    }
}

/*
 * Decides which event the app starts with. checkSelectedEvent tries the stored event id first,
 * then manual selection when the config allows it, then a server lookup that must find exactly one
 * event. It reports the outcome through three LiveData values: a selected event, a request to show
 * selection, or a request to show retry.
 */
package splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import config.ConfigBridge
import app.extensions.apiCall
import app.extensions.mirror
import app.extensions.unwrapData
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import app.preferences.PreferenceStore
import app.repository.EventLimitRetrieve
import app.repository.EventRepository

class SplashViewModel(
    private val eventRepository: EventRepository,
    val eventConfigBridge: ConfigBridge,
    val analytics: EventAnalytics,
) : ActionHandler() {

    val mutableShowSelection = MutableLiveData<Boolean>()
    val showSelection = mutableShowSelection.mirror()

    val mutableShowRetry = MutableLiveData<Boolean>()
    val showRetry = mutableShowRetry.mirror()

    val mutableSelectedEvent = MutableLiveData<Event>()
    val selectedEvent = mutableSelectedEvent.mirror()

    fun checkSelectedEvent() = viewModelScope.launch {
        // A stored -1, which is also the default for a missing key, means no event was chosen.
        val id = PreferenceStore.defaultPreferences
            .let { it.getLong("selected_event_id", -1) }
            .let { if (it == -1L) null else it }

        when {
            id != null -> retrieveEvent(id)
            eventConfigBridge.canSelectEvent() -> mutableShowSelection.value = true
            else -> {
                // One event per page is enough: only the total decides.
                val events = apiCall { EventLimitRetrieve(eventRepository, 1)() }.unwrapData()
                // Succeeds only when the server reports exactly one event in total; for example, a
                // total of 3 or a null pagination leads to showEventError.
                if (events == null || events.pagination?.total != 1) {
                    showEventError()
                } else {
                    mutableSelectedEvent.value = events.items[0]
                }
            }
        }
    }

    suspend fun retrieveEvent(eventId: Long) {
        val cachedEvent = eventRepository.getEvent(eventId)
        // The cache is read before the network. The fresh event wins, and the cached one is used
        // only when the network returns none.
        val event = eventRepository.retrieve(eventId).unwrapData()
        if (event != null || cachedEvent != null) {
            mutableSelectedEvent.value = event ?: cachedEvent
            return
        }
        showEventError()
    }

    fun showEventError() {
        if (eventConfigBridge.canSelectEvent()) {
            mutableShowSelection.value = true
        } else {
            mutableShowRetry.value = true
        }
    }
}

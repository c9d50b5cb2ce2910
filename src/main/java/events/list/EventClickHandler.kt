/*
 * Handles a tap on a listed event by sending an analytics click with the event's id. It then
 * clears the caches in the view model's scope, passing the action that opens the event as the
 * completion callback.
 */
package events.list

import app.analytics.AnalyticsEvent as m0_2
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_list.EventsListActivity

class EventClickHandler(
    private val activity: EventsListActivity,
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        with(activity.viewModel) {
            analytics.sender.send(m0_2("event_overview_click_event", AnalyticsEvent.General(event.id)))

            // Runs in viewModelScope, so clearing is cancelled if the view model is cleared first.
            viewModelScope.launch {
                clearCache(OpenEventAction(activity, event))
            }
        }
    }
}

package events.list

import androidx.fragment.app.m0_2
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsParameter
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_list.EventsListActivity

class EventClickHandler(
    private val activity: EventsListActivity,
) : (Event) -> Unit {
    /**
     * Logs the click, then clears caches. The event opens only from the callback once clearing
     * finishes.
     */
    override fun invoke(event: Event) {
        with(activity.viewModel) {
            analytics.sender.send(m0_2("event_overview_click_event", AnalyticsParameter.EventId(event.id)))

            viewModelScope.launch {
                clearCache(OpenEventAction(activity, event))
            }
        }
    }
}

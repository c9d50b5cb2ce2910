/*
 * Adapts the map fragment into a function of an event that navigates to that event by id, using
 * the fragment's navigation controller.
 */
package app.eventsmap

import androidx.navigation.fragment.findNavController
import app.eventsmap.EventNavigator.navigateToEvent
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class EventNavigator2(private val host: EventsFilterMapFragment) : (Event) -> Unit {
    override fun invoke(p1: Event) {
        val controller = host.findNavController()
        navigateToEvent(p1.id, controller)
    }
}

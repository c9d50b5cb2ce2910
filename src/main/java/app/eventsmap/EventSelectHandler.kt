/*
 * Gives the fragment an event callback that toggles that event's favourite through the fragment's
 * main view model.
 */
package app.eventsmap

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class EventSelectHandler(private val host: EventsFilterMapFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        host.mainViewModel.toggleFavourite(host.requireContext(), event)
    }
}

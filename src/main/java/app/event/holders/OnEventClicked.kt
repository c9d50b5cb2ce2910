/*
 * Forwards each event passed to it to the host holder's onEventClicked callback.
 */
package app.event.holders

import nu.veldezo.event_core.data.model.Event

class OnEventClicked(val host: EventListViewHolder) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        host.onEventClicked(event)
    }
}

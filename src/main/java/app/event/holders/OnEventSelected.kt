/*
 * Forwards each event passed to it, together with the host holder, to the host's callback.
 */
package app.event.holders

import nu.veldezo.event_core.data.model.Event

class OnEventSelected(val host: EventListViewHolder) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        host.onEventSelected(host, event)
    }
}

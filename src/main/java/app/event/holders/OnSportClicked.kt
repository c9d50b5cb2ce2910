/*
 * Forwards each sport passed to it to the host holder's onSportClicked callback.
 */
package app.event.holders

import nu.veldezo.event_core.data.model.Sport

class OnSportClicked(val host: SportListViewHolder) : Function1<Sport, Unit> {
    override fun invoke(sport: Sport) {
        host.onSportClicked(sport)
    }
}

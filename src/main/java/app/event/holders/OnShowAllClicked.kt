/*
 * Forwards each ShowAllItem passed to it to the host holder's onShowAllClicked callback.
 */
package app.event.holders

import app.ranking.items.ShowAllItem

class OnShowAllClicked(val host: EventListViewHolder) : Function1<ShowAllItem, Unit> {
    override fun invoke(showAllItem: ShowAllItem) {
        host.onShowAllClicked(showAllItem)
    }
}

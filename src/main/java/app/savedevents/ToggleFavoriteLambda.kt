/*
 * Forwards a favourite toggle for the event to the fragment's mainViewModel, with requireContext,
 * which needs an attached fragment.
 */
package app.savedevents

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

class ToggleFavoriteLambda(
    val fragment: SavedEventsFragment,
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.mainViewModel.toggleFavourite(fragment.requireContext(), event)
    }
}

/*
 * Click callback that casts the clicked item to an Event and has the fragment's main view model
 * toggle its favourite state.
 */
package app.mireria

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

class EventClickHandler(
    private val fragment: MireRiaFragment
): Function1<Any, Unit> {
    override fun invoke(event: Any) {
        fragment.apply {
            event as Event
            mainViewModel.toggleFavourite(requireContext(), event)
        }
    }
}

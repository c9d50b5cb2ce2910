/*
 * Click callback for items in the events overview. An Event navigates to that event by its id
 * through EventNavigator, and an EventFilterPreset navigates with an EventsFilterMapAction that
 * carries the preset. Any other item type is ignored.
 */
package app.mireria

import androidx.navigation.fragment.findNavController
import app.navigation.actions.EventsFilterMapAction
import app.eventsmap.EventNavigator
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.navigateSafe as navigateTo

/**
 * Handles clicks on events and filter presets in the events overview
 */
class ItemClickHandler(
    private val fragment: MireRiaFragment
): Function1<Any, Unit> {
    override fun invoke(item: Any) {
        when (item) {
            is Event -> EventNavigator.navigateToEvent(item.id, fragment.findNavController())
            is EventFilterPreset -> fragment.findNavController().navigateTo(
                EventsFilterMapAction(
                    item,
                    -1L
                )
            )
        }
    }
}

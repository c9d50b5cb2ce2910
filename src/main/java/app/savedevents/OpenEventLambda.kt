/*
 * Opens an event by passing its id and the saved-events fragment's navController to
 * EventNavigator.navigateToEvent.
 */
package app.savedevents

import app.eventsmap.EventNavigator
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

class OpenEventLambda(
    val fragment: SavedEventsFragment,
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        EventNavigator.navigateToEvent(event.id, fragment.navController)
    }
}

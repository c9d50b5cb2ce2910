package app.race

import app.theme.EventColors
import nu.veldezo.event_core.data.model.Notification

/**
 * Container object to keep track of the last loaded notifications of an event; one row per event.
 */
data class NotificationCache(
    val eventId: Long = EventColors.currentEvent?.id ?: -1,
    val notifications: List<Notification>
)

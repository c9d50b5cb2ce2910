/*
 * A stateless mapping function from a notification cache to the list it holds.
 */
package app.mapping

import androidx.arch.core.util.Function
import app.race.NotificationCache
import nu.veldezo.event_core.data.model.Notification

/**
 * Maps an event's cached notifications to the list the inbox shows; no cache yet gives an empty
 * list.
 */
object NotificationMapper : Function<NotificationCache?, List<Notification>> {
    /**
     * The safe call makes a null cache give an empty list instead of null.
     */
    override fun apply(input: NotificationCache?): List<Notification> = input?.notifications ?: emptyList()
}

package app.ranking.items

import nu.veldezo.event_core.data.model.EventCategory

/**
 * The last item of a horizontal event list when the category holds more events than it shows:
 * opens the whole category.
 */
data class ShowAllItem(val category: EventCategory, val count: Int)

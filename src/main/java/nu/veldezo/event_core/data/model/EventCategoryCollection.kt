package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * items defaults to an empty list when the JSON omits it; category and count are required.
 */
@JsonClass(generateAdapter = true)
data class EventCategoryCollection(
    val category: EventCategory,
    val count: Int,
    val items: List<Event> = emptyList()
) {
    /** The events shown; the overview's observer reads them under this name. */
    val events: List<Event> get() = items
}


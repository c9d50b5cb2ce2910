/*
 * Holds one timeline page: optional pagination, header components, shortcuts and updates. Every
 * property has a default, so an empty JSON object parses to id 1 with null pagination and empty
 * lists.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

import nu.veldezo.shared.data.model.Pagination

@JsonClass(generateAdapter = true)
data class Timeline(
    val id: Long = 1,
    val pagination: Pagination? = null,
    val header: List<TimelineHeaderComponent> = emptyList(),
    val shortcuts: List<ListShortcut> = emptyList(),
    val updates: List<ListUpdate> = emptyList(),
)

/*
 * Groups a race's points of interest under an event id, else the current event's id or -1.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import app.theme.EventColors

@JsonClass(generateAdapter = true)
data class PoiCache(
    val eventId: Long = EventColors.currentEvent?.id ?: -1,
    val raceId: Long,
    val pois: List<Poi>,
)

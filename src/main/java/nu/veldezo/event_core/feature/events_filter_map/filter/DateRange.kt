/*
 * Holds a start time, an optional end and a preset flag; bounds lists start and end, with end
 * possibly null.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DateRange(
    val start: ZonedDateTime,
    val end: ZonedDateTime? = null,

    val isPreset: Boolean = false,
) {
    val bounds
        get() = listOf(start, end)
}

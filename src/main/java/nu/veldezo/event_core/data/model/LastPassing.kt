/*
 * Holds a distance from the start and the time it was passed, read from JSON.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LastPassing(
    val distanceFromStart: Double,
    val passingTime: ZonedDateTime,
)

package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Field names match the JSON keys exactly, so they keep snake_case.
 */
@JsonClass(generateAdapter = true)
data class LastPassing(
    val distance_from_start: Double,
    val passing_time: ZonedDateTime,
)

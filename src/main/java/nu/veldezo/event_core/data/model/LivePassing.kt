package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Every field is non-null, so the generated adapter rejects a passing that omits or nulls any of
 * them.
 */
@JsonClass(generateAdapter = true)
data class LivePassing(
    val chip_code: String,
    val participant: Participant,
    val passing_time: ZonedDateTime,
    val speed: Double,
    val timeline: TimingLoop,
    val timeline_name: String,
    val race_id: Int,
    val distance_from_start: Double,
    val lap: Int
)

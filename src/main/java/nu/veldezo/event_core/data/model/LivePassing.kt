/*
 * Immutable record of a live passing in which all nine fields are required and non-null; the
 * annotation asks Moshi to generate its JSON adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LivePassing(
    val chipCode: String,
    val participant: Participant,
    val passingTime: ZonedDateTime,
    val speed: Double,
    val timeline: TimingLoop,
    val timelineName: String,
    val raceId: Int,
    val distanceFromStart: Double,
    val lap: Int
)

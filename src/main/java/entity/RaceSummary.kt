package entity

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.RaceState

/**
 * The summary fields of a race; updating a stored race with it leaves its sport, statistics,
 * route and timelines as they are.
 */
data class RaceSummary(
    val id: Long,
    val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState
)

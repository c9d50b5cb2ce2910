/*
 * Ranking linked to a race through raceId; filterable defaults to false when absent.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ranking(
    val id: Long,
    val name: String,
    val raceId: Long,
    val filterable: Boolean = false
)

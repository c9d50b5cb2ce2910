/*
 * Holds a timing loop's identity, type, coordinates and optional path index; shouldWait defaults
 * to false.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimingLoop(
    val id: Long,
    val name: String,
    val type: TimingLoopType,
    val latitude: Double,
    val longitude: Double,
    val pathIndex: Int?,
    val shouldWait: Boolean = false
)

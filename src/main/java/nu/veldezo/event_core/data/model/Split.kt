/*
 * Holds one split: its name, pace and passing as Long values, and a Double percentage.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Split(
    val splitName: String,
    val pace: Long,
    val percentage: Double,
    val passing: Long,
)

package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so a missing or null key or count fails parsing.
 */
@JsonClass(generateAdapter = true)
data class SportCount(
    val key: Sport,
    val count: Int,
) {
    /** The sport counted (the overview's sports row and its diff read it under this name). */
    val sport: Sport get() = key
}


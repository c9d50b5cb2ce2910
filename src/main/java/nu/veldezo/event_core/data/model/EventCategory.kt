package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * Each constant maps to the lowercase wire value given in its Json annotation.
 */
enum class EventCategory {
    @Json(name = "today")
    TODAY,
    @Json(name = "upcoming")
    UPCOMING,
    @Json(name = "finished")
    FINISHED
}

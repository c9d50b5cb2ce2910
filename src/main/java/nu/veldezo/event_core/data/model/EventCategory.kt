package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json as JsonName

/**
 * Each constant maps to the lowercase wire value given in its JsonName annotation.
 */
enum class EventCategory {
    @JsonName(name = "today")
    TODAY,
    @JsonName(name = "upcoming")
    UPCOMING,
    @JsonName(name = "finished")
    FINISHED
}

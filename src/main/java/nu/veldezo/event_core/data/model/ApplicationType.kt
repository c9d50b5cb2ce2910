/*
 * Maps the application kind strings tracx, single and series to constants.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class ApplicationType {
    @Json(name = "tracx")
    TRACX,

    @Json(name = "single")
    SINGLE,

    @Json(name = "series")
    SERIES,
}

/*
 * Screens a filter can target; the JSON value "locations" maps to LOCATIONS.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class FilterScreenType {
    @Json(name = "locations")
    LOCATIONS
}

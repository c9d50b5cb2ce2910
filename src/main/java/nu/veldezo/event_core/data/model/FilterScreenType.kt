package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json as SerializedName

/**
 * Only "locations" maps to a value; any other screen string fails to parse.
 */
enum class FilterScreenType {
    @SerializedName(name = "locations")
    LOCATIONS
}

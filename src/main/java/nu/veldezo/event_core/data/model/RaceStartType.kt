package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json as SerializedName

enum class RaceStartType {
    /**
     * Matches the lowercase JSON value to this constant.
     */
    @SerializedName(name = "guntime") GUNTIME,
    @SerializedName(name = "chiptime") CHIPTIME
}

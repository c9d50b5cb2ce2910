package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json as SerializedName

enum class RaceState {
    /**
     * Maps the JSON string "before" to this constant.
     */
    @SerializedName(name = "before") BEFORE,
    @SerializedName(name = "during") DURING,
    @SerializedName(name = "after") AFTER
}

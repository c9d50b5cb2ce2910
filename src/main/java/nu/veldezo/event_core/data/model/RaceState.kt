package nu.veldezo.event_core.data.model

import jsonnames.SerializedName

enum class RaceState {
    /**
     * Maps the JSON string "before" to this constant.
     */
    @SerializedName(name = "before") BEFORE,
    @SerializedName(name = "during") DURING,
    @SerializedName(name = "after") AFTER
}

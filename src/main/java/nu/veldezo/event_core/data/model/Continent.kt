package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nl.meetmijntijd.greatrun.R
import com.squareup.moshi.Json as SerializedName

/**
 * key duplicates the serialized name. Keep the two identical, or lookups by key and the serialized
 * form will disagree.
 */
enum class Continent(val key: String, @StringRes val nameRes: Int) {
    /**
     * The serialized name is the two-letter code, not the enum constant name.
     */
    @SerializedName(name = "AF")
    AFRICA(key = "AF", nameRes = R.string.continent_africa),

    @SerializedName(name = "EU")
    EUROPE(key = "EU", nameRes = R.string.continent_europe),

    @SerializedName(name = "AS")
    ASIA(key = "AS", nameRes = R.string.continent_asia),

    @SerializedName(name = "OC")
    OCEANIA(key = "OC", nameRes = R.string.continent_oceania),

    @SerializedName(name = "SA")
    SOUTH_AMERICA(key = "SA", nameRes = R.string.continent_south_america),

    @SerializedName(name = "NA")
    NORTH_AMERICA(key = "NA", nameRes = R.string.continent_north_america),

    @SerializedName(name = "AN")
    ANTARCTICA(key = "AN", nameRes = R.string.continent_antarctica),
}

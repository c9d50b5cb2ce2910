/*
 * Lists continents, each pairing a two-letter key with a string resource for its display name;
 * Moshi maps JSON codes to constants.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import nl.meetmijntijd.greatrun.R
import com.squareup.moshi.Json

enum class Continent(val key: String, @StringRes val nameRes: Int) {
    @Json(name = "AF")
    AFRICA(key = "AF", nameRes = R.string.continent_africa),

    @Json(name = "EU")
    EUROPE(key = "EU", nameRes = R.string.continent_europe),

    @Json(name = "AS")
    ASIA(key = "AS", nameRes = R.string.continent_asia),

    @Json(name = "OC")
    OCEANIA(key = "OC", nameRes = R.string.continent_oceania),

    @Json(name = "SA")
    SOUTH_AMERICA(key = "SA", nameRes = R.string.continent_south_america),

    @Json(name = "NA")
    NORTH_AMERICA(key = "NA", nameRes = R.string.continent_north_america),

    @Json(name = "AN")
    ANTARCTICA(key = "AN", nameRes = R.string.continent_antarctica),
}

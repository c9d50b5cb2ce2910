/*
 * Moshi adapter that turns a JSON country code into a Country through World.getCountryFrom and
 * writes a Country back as its lowercase alpha-2 code.
 */
package nu.veldezo.event_core.data.moshi

import com.blongho.country_data.Country
import com.blongho.country_data.World
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CountryAdapter {

    @FromJson
    fun fromJson(countryCode: String): Country {
        return World.getCountryFrom(countryCode)
    }

    @ToJson
    fun toJson(country: Country): String {
        return country.alpha2.lowercase()
    }
}

/*
 * Moshi model pairing a country_data Country with an integer count.
 */
package nu.veldezo.event_core.data.model

import com.blongho.country_data.Country
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCount(
    val country: Country,
    val count: Int,
)

/*
 * Fetches the countries of one continent from the remote API by the continent's key, inside
 * apiCall.
 */
package app.repository

import app.api.CountriesApi
import app.extensions.apiCall
import nu.veldezo.event_core.data.model.Continent

class CountryRepository(
    private val countryService: CountriesApi
) {

    suspend fun retrieveForContinent(continent: Continent) = apiCall {
        countryService.getCountries(continent.key)
    }
}

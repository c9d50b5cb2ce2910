package app.api

import nu.veldezo.event_core.data.model.ContinentCountries
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for country-related API endpoints.
 */
interface CountriesApi {
    /**
     * Fetches available countries, filtered by [continent].
     */
    @GET("countries")
    suspend fun getCountries(
        @Query("continent") continent: String,
    ): List<ContinentCountries>
}

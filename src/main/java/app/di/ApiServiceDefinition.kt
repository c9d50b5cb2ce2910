package app.di

import app.api.CountriesApi
import retrofit2.Retrofit

/**
 * Creates the CountriesApi service from the shared Retrofit instance.
 */
val ApiServiceDefinition: Definition<CountriesApi> = {
    get<Retrofit>().createService<CountriesApi>()
}

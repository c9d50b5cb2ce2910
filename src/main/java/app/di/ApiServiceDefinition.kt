/*
 * Koin definition that builds CountriesApi from the container's Retrofit through Retrofit.create.
 */
package app.di

import org.koin.core.definition.Definition
import app.api.CountriesApi
import retrofit2.Retrofit

val ApiServiceDefinition: Definition<CountriesApi> = {
    get<Retrofit>().create(CountriesApi::class.java)
}

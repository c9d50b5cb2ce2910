/*
 * Koin definition that creates SelfieApi from the shared Retrofit through Retrofit.create.
 */
package app.di

import org.koin.core.definition.Definition
import app.api.SelfieApi
import retrofit2.Retrofit

val LegacyApiServiceDefinition: Definition<SelfieApi> = {
    get<Retrofit>().create(SelfieApi::class.java)
}

/*
 * Produces ProfileApi from Retrofit.create, so its endpoints follow the base URL and converters of
 * that Retrofit binding.
 */
package app.di

import app.api.ProfileApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

val SingleRetrofitCastFourthDefinition: Function2<Scope, ParametersHolder, ProfileApi> = { scope, _ ->
    scope.get<Retrofit>(Retrofit::class, null, null).create(
        ProfileApi::class.java,
    )
}

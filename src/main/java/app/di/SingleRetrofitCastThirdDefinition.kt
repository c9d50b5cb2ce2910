/*
 * Supplies SponsorApi as the implementation Retrofit.create builds from the interface, using the
 * scope's default Retrofit binding.
 */
package app.di

import app.api.SponsorApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

val SingleRetrofitCastThirdDefinition: Function2<Scope, ParametersHolder, SponsorApi> = { scope, _ ->
    scope.get<Retrofit>(Retrofit::class, null, null).create(
        SponsorApi::class.java,
    )
}

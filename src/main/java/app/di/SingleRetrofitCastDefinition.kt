/*
 * Creates a TimetableApi implementation by passing the interface class to create on the scope's
 * resolved Retrofit instance.
 */
package app.di

import app.api.TimetableApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

val SingleRetrofitCastDefinition: Function2<Scope, ParametersHolder, TimetableApi> = { scope, _ ->
    scope.get<Retrofit>(Retrofit::class, null, null).create(
        TimetableApi::class.java,
    )
}

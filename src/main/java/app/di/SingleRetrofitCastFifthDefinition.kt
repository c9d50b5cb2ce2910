/*
 * Resolves Retrofit from the scope and has it generate a NotificationApi implementation; the
 * ParametersHolder argument goes unused.
 */
package app.di

import app.api.NotificationApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

val SingleRetrofitCastFifthDefinition: Function2<Scope, ParametersHolder, NotificationApi> = { scope, _ ->
    scope.get<Retrofit>(Retrofit::class, null, null).create(
        NotificationApi::class.java,
    )
}

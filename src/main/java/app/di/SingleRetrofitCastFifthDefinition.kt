package app.di

import app.api.NotificationApi
import app.scope.Scope
import app.parameter.ParametersHolder
import retrofit2.Retrofit

/**
 * NotificationApi is built by the shared Retrofit instance, using its configuration.
 */
val SingleRetrofitCastFifthDefinition: Function2<Scope, ParametersHolder, NotificationApi> = { scope, _ ->
    scope.get<Retrofit>(Retrofit::class, null, null).createService(
        NotificationApi::class.java,
    )
}

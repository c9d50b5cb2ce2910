/*
 * Generates a ContactInfoApi proxy through Retrofit.create using the Retrofit instance that the
 * scope resolves without any qualifier.
 */
package app.di

import app.api.ContactInfoApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

val SingleRetrofitCastSecondDefinition: Function2<Scope, ParametersHolder, ContactInfoApi> = { scope, _ ->
    scope.get<Retrofit>(Retrofit::class, null, null).create(
        ContactInfoApi::class.java,
    )
}

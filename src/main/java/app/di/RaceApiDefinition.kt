package app.di

import retrofit2.Retrofit
import app.api.RaceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the RaceApi service with Retrofit.create and the scope's first matching dependency.
 */
object RaceApiDefinition : Function2<Scope, ParametersHolder, RaceApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RaceApi = p1.get<Retrofit>().create(RaceApi::class.java)
}

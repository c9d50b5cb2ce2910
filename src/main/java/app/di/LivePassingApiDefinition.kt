package app.di

import retrofit2.Retrofit
import app.api.LivePassingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the LivePassingApi service with Retrofit.create, using a dependency resolved by type from
 * the scope.
 */
object LivePassingApiDefinition : Function2<Scope, ParametersHolder, LivePassingApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LivePassingApi = p1.get<Retrofit>().create(LivePassingApi::class.java)
}

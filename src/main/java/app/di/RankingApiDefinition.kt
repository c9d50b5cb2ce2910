package app.di

import retrofit2.Retrofit
import app.api.RankingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the RankingApi service with Retrofit.create and a dependency resolved from the scope.
 */
object RankingApiDefinition : Function2<Scope, ParametersHolder, RankingApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RankingApi = p1.get<Retrofit>().create(RankingApi::class.java)
}

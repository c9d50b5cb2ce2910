package app.di

import retrofit2.Retrofit
import app.api.ArticleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the ArticleApi service with Retrofit.create and a dependency resolved from the scope.
 */
object ArticleApiDefinition : Function2<Scope, ParametersHolder, ArticleApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ArticleApi = p1.get<Retrofit>().create(ArticleApi::class.java)
}

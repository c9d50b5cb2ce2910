package app.di

import app.api.ArticleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the ArticleApi service with createService and a dependency resolved from the scope.
 */
object ArticleApiDefinition : Function2<Scope, ParametersHolder, ArticleApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ArticleApi = createService(p1.get(), ArticleApi::class.java)
}

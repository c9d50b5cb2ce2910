/*
 * Builds ArticleRepository with the API first and the DAO second, each resolved by type from the
 * scope without parameters.
 */
package app.di

import app.api.ArticleApi
import app.data.dao.ArticleDao
import app.repository.ArticleRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SingleTwoDepSecondDefinition: Function2<Scope, ParametersHolder, ArticleRepository> = { scope, _ ->
    ArticleRepository(
        scope.get(ArticleApi::class, null, null),
        scope.get(ArticleDao::class, null, null),
    )
}

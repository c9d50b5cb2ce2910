/*
 * Exposes the ArticleDao by resolving EventDatabase from the scope and asking it for that DAO;
 * parameters ignored.
 */
package app.di

import app.data.dao.ArticleDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

val SingleDatabaseADefinition: Function2<Scope, ParametersHolder, ArticleDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getArticleDao()
}

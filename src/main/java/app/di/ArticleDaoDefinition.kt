/*
 * Supplies ArticleDao to Koin by resolving the EventDatabase from the scope and returning whatever
 * its articleDao() gives.
 */
package app.di

import app.data.dao.ArticleDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ArticleDaoDefinition : Function2<Scope, ParametersHolder, ArticleDao> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ArticleDao = p1.get<EventDatabase>().articleDao()
}

/*
 * Yields NewsDao by resolving EventDatabase from the Koin scope and calling its newsDao() on every
 * invocation.
 */
package app.di

import app.data.dao.NewsDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NewsDaoDefinition : Function2<Scope, ParametersHolder, NewsDao> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): NewsDao = p1.get<EventDatabase>().newsDao()
}

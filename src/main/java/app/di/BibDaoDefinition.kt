/*
 * Supplies BibDao by resolving EventDatabase from the Koin scope and returning whatever its
 * bibDao() yields.
 */
package app.di

import app.data.dao.BibDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BibDaoDefinition : Function2<Scope, ParametersHolder, BibDao> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): BibDao = p1.get<EventDatabase>().bibDao()
}

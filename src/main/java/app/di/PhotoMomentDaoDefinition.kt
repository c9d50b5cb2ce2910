/*
 * Resolves EventDatabase from the Koin scope and returns its photoMomentDao() as the
 * PhotoMomentDao on every invocation of this definition.
 */
package app.di

import app.data.dao.PhotoMomentDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhotoMomentDaoDefinition : Function2<Scope, ParametersHolder, PhotoMomentDao> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PhotoMomentDao = p1.get<EventDatabase>().photoMomentDao()
}

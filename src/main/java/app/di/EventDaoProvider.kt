/*
 * Resolves the EventDatabase from the Koin scope and returns its eventDao(), so this DAO depends
 * on that database definition.
 */
package app.di

import app.data.dao.EventDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventDaoProvider : Function2<Scope, ParametersHolder, EventDao> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): EventDao {
        val database = _scope.get<EventDatabase>()
        return database.eventDao()
    }
}

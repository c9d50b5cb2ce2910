/*
 * Resolves the EventDatabase from the Koin scope and returns the RaceDao produced by its raceDao()
 * call.
 */
package app.di

import app.data.dao.RaceDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RaceDaoProvider : Function2<Scope, ParametersHolder, RaceDao> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): RaceDao {
        val database = _scope.get<EventDatabase>()
        return database.raceDao()
    }
}

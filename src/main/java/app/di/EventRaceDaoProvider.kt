/*
 * Returns the eventRaceDao property of the scope's EventDatabase; it is read as a property rather
 * than called like eventDao().
 */
package app.di

import dao.EventRaceDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventRaceDaoProvider : Function2<Scope, ParametersHolder, EventRaceDao> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): EventRaceDao {
        val database = _scope.get<EventDatabase>()
        return database.eventRaceDao
    }
}

/*
 * Returns the RaceDao that the scope's default EventDatabase binding hands out through getRaceDao,
 * ignoring creation parameters.
 */
package app.di

import app.data.dao.RaceDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

val SingleDatabasePDefinition: Function2<Scope, ParametersHolder, RaceDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getRaceDao()
}

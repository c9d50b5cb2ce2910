/*
 * Obtains EventDao through getEventDao on the scope's EventDatabase, so it depends on an
 * EventDatabase binding being registered.
 */
package app.di

import app.data.dao.EventDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

val SingleDatabaseEventDefinition: Function2<Scope, ParametersHolder, EventDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getEventDao()
}

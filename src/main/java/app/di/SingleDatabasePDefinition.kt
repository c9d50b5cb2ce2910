package app.di

import app.data.dao.RaceDao
import app.scope.Scope
import app.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

/**
 * Returns the RaceDao from the scope's shared EventDatabase instance.
 */
val SingleDatabasePDefinition: Function2<Scope, ParametersHolder, RaceDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getRaceDao()
}

/*
 * Yields TimetableDao via getTimetableDao on the EventDatabase resolved from the scope; the
 * definition's own parameters are ignored.
 */
package app.di

import app.data.dao.TimetableDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

val SingleDatabaseZDefinition: Function2<Scope, ParametersHolder, TimetableDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getTimetableDao()
}

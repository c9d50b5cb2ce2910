/*
 * Provides UnitDao by resolving EventDatabase without qualifier or parameters and calling
 * getUnitDao on the result.
 */
package app.di

import app.data.dao.UnitDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

val SingleDatabaseUnitDefinition: Function2<Scope, ParametersHolder, UnitDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getUnitDao()
}

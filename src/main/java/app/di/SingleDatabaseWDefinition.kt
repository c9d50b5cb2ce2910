/*
 * Provides SupportActionDao from the scope's EventDatabase; the database itself must be resolvable
 * first, or this definition fails.
 */
package app.di

import app.data.dao.SupportActionDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

val SingleDatabaseWDefinition: Function2<Scope, ParametersHolder, SupportActionDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getSupportActionDao()
}

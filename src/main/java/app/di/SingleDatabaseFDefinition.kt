/*
 * Resolves EventDatabase from the scope and returns its FaqDao; the ParametersHolder argument
 * plays no part.
 */
package app.di

import app.data.dao.FaqDao
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

val SingleDatabaseFDefinition: Function2<Scope, ParametersHolder, FaqDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getFaqDao()
}

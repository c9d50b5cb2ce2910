package app.di

import app.data.dao.FaqDao
import app.scope.Scope
import app.parameter.ParametersHolder
import nu.veldezo.event_core.data.db.EventDatabase

/**
 * Hands out the FaqDao owned by the scope's single EventDatabase.
 */
val SingleDatabaseFDefinition: Function2<Scope, ParametersHolder, FaqDao> = { scope, _ ->
    scope.get<EventDatabase>(EventDatabase::class, null, null).getFaqDao()
}

/*
 * Resolves EventDatabase from the Koin scope on each invocation and hands back its countryDao() as
 * the CountryDao definition.
 */
package app.di

import app.data.dao.CountryDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CountryDaoDefinition : Function2<Scope, ParametersHolder, CountryDao> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CountryDao = p1.get<EventDatabase>().countryDao()
}

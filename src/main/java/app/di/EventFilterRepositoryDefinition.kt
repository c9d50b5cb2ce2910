/*
 * Creates EventFilterRepository and hands it an eventFilterDao that Koin resolves from the scope
 * by the constructor parameter's type.
 */
package app.di

import app.repository.EventFilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventFilterRepositoryDefinition : Function2<Scope, ParametersHolder, EventFilterRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): EventFilterRepository = EventFilterRepository(
        eventFilterDao = p1.get()
    )
}

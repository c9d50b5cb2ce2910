/*
 * Builds events.list.EventsListViewModel from three scope lookups, eventRepository,
 * globalCacheHelper and analytics, each resolved by its constructor parameter type, and any
 * missing definition throws.
 */
package app.di

import events.list.EventsListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThreeDependencyViewModelDefinition : Function2<Scope, ParametersHolder, EventsListViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): EventsListViewModel = EventsListViewModel(
        eventRepository = p1.get(),
        globalCacheHelper = p1.get(),
        analytics = p1.get()
    )
}

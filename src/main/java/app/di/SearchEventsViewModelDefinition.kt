/*
 * Builds SearchEventsViewModel around an eventRepository that Koin resolves from the scope using
 * the constructor parameter's type.
 */
package app.di

import app.search.SearchEventsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchEventsViewModelDefinition : Function2<Scope, ParametersHolder, SearchEventsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SearchEventsViewModel = SearchEventsViewModel(
        eventRepository = p1.get()
    )
}

/*
 * Builds an EventsFilterMapViewModel from an EventRepository and an EventFilterRepository taken
 * from the Koin scope; the argument order matches the constructor, and the parameters holder is
 * never read.
 */
package app.di

import app.eventsmap.EventsFilterMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.EventFilterRepository
import app.repository.EventRepository

object PairDependencyViewModel : Function2<Scope, ParametersHolder, EventsFilterMapViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): EventsFilterMapViewModel {
        return EventsFilterMapViewModel(
            _scope.get<EventRepository>(),
            _scope.get<EventFilterRepository>(),
        )
    }
}

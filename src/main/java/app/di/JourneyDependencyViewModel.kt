/*
 * Builds a SavedEventsViewModel from the EventRepository resolved out of the Koin scope and leaves
 * the parameters holder unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.EventRepository
import app.savedevents.SavedEventsViewModel

object JourneyDependencyViewModel : Function2<Scope, ParametersHolder, SavedEventsViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): SavedEventsViewModel {
        return SavedEventsViewModel(_scope.get<EventRepository>())
    }
}

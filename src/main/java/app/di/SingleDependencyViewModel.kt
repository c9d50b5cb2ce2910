/*
 * Builds an EventFilterViewModel around the EventFilterRepository resolved from the Koin scope and
 * does not use the parameters holder.
 */
package app.di

import app.eventfilter.EventFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.EventFilterRepository

object SingleDependencyViewModel : Function2<Scope, ParametersHolder, EventFilterViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): EventFilterViewModel {
        return EventFilterViewModel(_scope.get<EventFilterRepository>())
    }
}

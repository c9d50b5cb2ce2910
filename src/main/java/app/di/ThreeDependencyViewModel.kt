/*
 * Builds an EventDetailViewModel from the event, participants and race repositories resolved in
 * the Koin scope; a missing definition for any of the three makes its get call fail, and with it
 * this factory.
 */
package app.di

import app.event.ui.EventDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository

object ThreeDependencyViewModel : Function2<Scope, ParametersHolder, EventDetailViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): EventDetailViewModel {
        return EventDetailViewModel(
            _scope.get<EventRepository>(),
            _scope.get<ParticipantsRepository>(),
            _scope.get<RaceRepository>(),
        )
    }
}

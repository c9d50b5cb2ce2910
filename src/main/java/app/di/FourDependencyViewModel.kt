/*
 * Builds a TrackingViewModel from the participants, race and live-passing repositories and the
 * tracking SenderHolder, all resolved from the Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.LivePassingRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import tracking.SenderHolder
import tracking.TrackingViewModel

object FourDependencyViewModel : Function2<Scope, ParametersHolder, TrackingViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): TrackingViewModel {
        // Arguments follow the constructor's order, and each get fails with a Koin error if its
        // type has no definition reachable from this scope.
        return TrackingViewModel(
            _scope.get<ParticipantsRepository>(),
            _scope.get<RaceRepository>(),
            _scope.get<LivePassingRepository>(),
            _scope.get<SenderHolder>(),
        )
    }
}

/*
 * Builds an ExploreViewModel from five repositories and the explore package's SenderHolder, each
 * resolved from the Koin scope.
 */
package app.di

import app.explore.ExploreViewModel
import app.explore.SenderHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.RaceRepository
import app.repository.ShortcutRepository

object SixDependencyViewModel : Function2<Scope, ParametersHolder, ExploreViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): ExploreViewModel {
        // Arguments are passed in constructor order; this SenderHolder is the app.explore type,
        // distinct from the profile, settings and tracking classes of that name.
        return ExploreViewModel(
            _scope.get<EventRepository>(),
            _scope.get<ContactRepository>(),
            _scope.get<RaceRepository>(),
            _scope.get<ShortcutRepository>(),
            _scope.get<NotificationsRepository>(),
            _scope.get<SenderHolder>(),
        )
    }
}

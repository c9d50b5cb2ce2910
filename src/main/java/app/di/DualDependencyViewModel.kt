/*
 * Builds a SponsorViewModel from a SponsorRepository and a SponsorAnalytics, both resolved from
 * the Koin scope and passed in constructor order; parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.SponsorRepository
import sponsor.SponsorAnalytics
import sponsor.SponsorViewModel

object DualDependencyViewModel : Function2<Scope, ParametersHolder, SponsorViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): SponsorViewModel {
        return SponsorViewModel(
            _scope.get<SponsorRepository>(),
            _scope.get<SponsorAnalytics>(),
        )
    }
}

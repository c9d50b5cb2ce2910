/*
 * Builds a RaceListViewModel around the RaceRepository resolved from the Koin scope and leaves the
 * parameters holder unread.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import race.RaceListViewModel
import app.repository.RaceRepository

object RaceListSingleDependencyViewModel : Function2<Scope, ParametersHolder, RaceListViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): RaceListViewModel {
        return RaceListViewModel(_scope.get<RaceRepository>())
    }
}

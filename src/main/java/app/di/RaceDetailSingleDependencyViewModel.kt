/*
 * Builds a RaceDetailViewModel from the RaceRepository resolved in the Koin scope;
 * RaceListViewModel is built from the same repository type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import race.detail.RaceDetailViewModel
import app.repository.RaceRepository

object RaceDetailSingleDependencyViewModel : Function2<Scope, ParametersHolder, RaceDetailViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): RaceDetailViewModel {
        return RaceDetailViewModel(_scope.get<RaceRepository>())
    }
}

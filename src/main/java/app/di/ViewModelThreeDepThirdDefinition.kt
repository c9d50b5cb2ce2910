/*
 * Builds RankingViewModel from the race and ranking repositories and the ranking package's
 * SenderHolder, which the import picks over same-named classes elsewhere.
 */
package app.di

import app.repository.RaceRepository
import app.repository.RankingRepository
import ranking.RankingViewModel
import ranking.SenderHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelThreeDepThirdDefinition: Function2<Scope, ParametersHolder, RankingViewModel> = { scope, _ ->
    RankingViewModel(
        scope.get(RaceRepository::class, null, null),
        scope.get(RankingRepository::class, null, null),
        scope.get(SenderHolder::class, null, null),
    )
}

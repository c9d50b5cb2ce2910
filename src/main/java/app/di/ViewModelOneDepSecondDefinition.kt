/*
 * Creates SearchRankingViewModel with the RankingRepository resolved from the scope, the type that
 * SingleFiveDepDefinition constructs.
 */
package app.di

import app.repository.RankingRepository
import ranking.SearchRankingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelOneDepSecondDefinition: Function2<Scope, ParametersHolder, SearchRankingViewModel> = { scope, _ ->
    SearchRankingViewModel(
        scope.get(RankingRepository::class, null, null),
    )
}

/*
 * Builds RankingFilterViewModel from RankingRepository and the app.ranking.filter
 * AnalyticsTracker, a different class from the app.main AnalyticsTracker that MainViewModel
 * receives.
 */
package app.di

import app.ranking.filter.AnalyticsTracker
import app.ranking.filter.RankingFilterViewModel
import app.repository.RankingRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelTwoDepFifthDefinition: Function2<Scope, ParametersHolder, RankingFilterViewModel> = { scope, _ ->
    RankingFilterViewModel(
        scope.get(RankingRepository::class, null, null),
        scope.get(AnalyticsTracker::class, null, null),
    )
}
